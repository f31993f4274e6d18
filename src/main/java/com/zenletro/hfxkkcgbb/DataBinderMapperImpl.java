/*
 * Maps each of twenty-one layout resource ids to the binding class the data-binding runtime builds
 * for a view inflated from that layout. TAGS holds the tag each layout's root view must carry.
 * getDataBinder checks that tag before its switch picks a constructor, and getLayoutId runs the
 * same table in reverse. A layout must appear both in TAGS and in the switch. One missing from
 * TAGS returns null before the tag check, and one missing from the switch returns null after it.
 */
package com.zenletro.hfxkkcgbb;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenletro.hfxkkcgbb.databinding.*;

import java.util.ArrayList;
import java.util.List;

/**
 * Written by hand in place of the data-binding compiler's output: maps each binding layout to its
 * binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id. Each value is "layout/" plus the layout name plus "_0", the tag
     * expected on that layout's root view. getDataBinder and getLayoutId both read this table, and
     * neither changes it.
     */
    private static final SparseArray<String> TAGS = new SparseArray<>();

    static {
        TAGS.put(R.layout.ac_about, "layout/ac_about_0");
        TAGS.put(R.layout.ac_add_cla, "layout/ac_add_cla_0");
        TAGS.put(R.layout.ac_draw, "layout/ac_draw_0");
        TAGS.put(R.layout.ac_kaitong_succ, "layout/ac_kaitong_succ_0");
        TAGS.put(R.layout.ac_main, "layout/ac_main_0");
        TAGS.put(R.layout.activity_member_center, "layout/activity_member_center_0");
        TAGS.put(R.layout.activity_member_center2, "layout/activity_member_center2_0");
        TAGS.put(R.layout.dialog_show_draw_line, "layout/dialog_show_draw_line_0");
        TAGS.put(R.layout.dialog_show_draw_material, "layout/dialog_show_draw_material_0");
        TAGS.put(R.layout.dialog_show_draw_picture, "layout/dialog_show_draw_picture_0");
        TAGS.put(R.layout.dialog_show_draw_shape, "layout/dialog_show_draw_shape_0");
        TAGS.put(R.layout.dl_date, "layout/dl_date_0");
        TAGS.put(R.layout.dl_edit_fenlei, "layout/dl_edit_fenlei_0");
        TAGS.put(R.layout.dl_fenlei, "layout/dl_fenlei_0");
        TAGS.put(R.layout.dl_logout, "layout/dl_logout_0");
        TAGS.put(R.layout.dl_my_del, "layout/dl_my_del_0");
        TAGS.put(R.layout.dl_my_priv, "layout/dl_my_priv_0");
        TAGS.put(R.layout.dl_samed, "layout/dl_samed_0");
        TAGS.put(R.layout.dl_time, "layout/dl_time_0");
        TAGS.put(R.layout.dl_zhuxiao, "layout/dl_zhuxiao_0");
        TAGS.put(R.layout.pop_person_info, "layout/pop_person_info_0");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id gives null rather than an exception, so the caller sees the layout
        // as not handled by this mapper.
        String expected = TAGS.get(layoutId);
        if (expected == null) {
            return null;
        }
        Object tag = view.getTag();
        // A known layout whose root carries no tag cannot be checked, so it fails at once instead
        // of building a binding over the wrong views.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must equal the table entry exactly. Worked example for the message: from
        // "layout/dl_date_0" the substring drops the 7-character "layout/" prefix and the
        // 2-character "_0" suffix, leaving "dl_date".
        if (!expected.equals(tag)) {
            String name = expected.substring("layout/".length(), expected.length() - "_0".length());
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // Each case passes the component and root view to that binding's public constructor, which
        // finds the child views by id.
        switch (layoutId) {
            case R.layout.ac_about:
                return new AcAboutBindingImpl(component, view);
            case R.layout.ac_add_cla:
                return new AcAddClaBindingImpl(component, view);
            case R.layout.ac_draw:
                return new AcDrawBindingImpl(component, view);
            case R.layout.ac_kaitong_succ:
                return new AcKaitongSuccBindingImpl(component, view);
            case R.layout.ac_main:
                return new AcMainBindingImpl(component, view);
            case R.layout.activity_member_center:
                return new ActivityMemberCenterBindingImpl(component, view);
            case R.layout.activity_member_center2:
                return new ActivityMemberCenter2BindingImpl(component, view);
            case R.layout.dialog_show_draw_line:
                return new DialogShowDrawLineBindingImpl(component, view);
            case R.layout.dialog_show_draw_material:
                return new DialogShowDrawMaterialBindingImpl(component, view);
            case R.layout.dialog_show_draw_picture:
                return new DialogShowDrawPictureBindingImpl(component, view);
            case R.layout.dialog_show_draw_shape:
                return new DialogShowDrawShapeBindingImpl(component, view);
            case R.layout.dl_date:
                return new DlDateBindingImpl(component, view);
            case R.layout.dl_edit_fenlei:
                return new DlEditFenleiBindingImpl(component, view);
            case R.layout.dl_fenlei:
                return new DlFenleiBindingImpl(component, view);
            case R.layout.dl_logout:
                return new DlLogoutBindingImpl(component, view);
            case R.layout.dl_my_del:
                return new DlMyDelBindingImpl(component, view);
            case R.layout.dl_my_priv:
                return new DlMyPrivBindingImpl(component, view);
            case R.layout.dl_samed:
                return new DlSamedBindingImpl(component, view);
            case R.layout.dl_time:
                return new DlTimeBindingImpl(component, view);
            case R.layout.dl_zhuxiao:
                return new DlZhuxiaoBindingImpl(component, view);
            case R.layout.pop_person_info:
                return new PopPersonInfoBindingImpl(component, view);
            // Reached only for an id that is in TAGS but has no case here.
            default:
                return null;
        }
    }

    /**
     * Layouts bound over an array of root views are not mapped here; this overload returns null
     * for any input.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The null test in the loop condition makes a null tag skip the loop and return 0.
        // Otherwise entries are compared one by one, so "layout/ac_main_0" returns
        // R.layout.ac_main.
        for (int i = 0; tag != null && i < TAGS.size(); i++) {
            if (TAGS.valueAt(i).equals(tag)) {
                return TAGS.keyAt(i);
            }
        }
        // 0 means that no entry matched the tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only the id BR._all has a name here; any other id gives null.
        return id == BR._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The one dependency is the base adapters mapper, so its mappings are merged with the ones
        // in this class.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
