package com.zenletro.hfxkkcgbb.myapp.entity;

import com.zenletro.hfxkkcgbb.myapp.bean.MaterialBean;

import java.util.ArrayList;

/**
 * Reply of getModelAndClassification and getMaterial: the models or the material items in data.
 */
public class MaterialEntity {
    private ArrayList<MaterialBean> data;

    public ArrayList<MaterialBean> getData() {
        return data;
    }
}
