package androidx.databinding;

/**
 * Written by hand in place of the data-binding compiler's output: the mapper that DataBindingUtil
 * loads, merging the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zenletro.hfxkkcgbb.DataBinderMapperImpl());
    }
}
