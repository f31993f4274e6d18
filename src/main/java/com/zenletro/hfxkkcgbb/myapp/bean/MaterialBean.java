package com.zenletro.hfxkkcgbb.myapp.bean;

import java.util.ArrayList;

/**
 * One bean for the three levels the server sends: a model (modelName, modelClassification), a
 * classification (classificationId, classificationName) and a material item (url, isVip).
 * click and can_use are kept on the app side only: the selected tab and an unlocked classification.
 */
public class MaterialBean {
    private long modelId;
    private String modelName;
    private ArrayList<MaterialBean> modelClassification;
    private long classificationId;
    private String classificationName;
    private String url;
    private String isVip;
    private boolean click;
    private boolean can_use;

    public long getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public ArrayList<MaterialBean> getModelClassification() {
        return modelClassification;
    }

    public long getClassificationId() {
        return classificationId;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public String getUrl() {
        return url;
    }

    public String getIsVip() {
        return isVip;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isCan_use() {
        return can_use;
    }

    public void setCan_use(boolean can_use) {
        this.can_use = can_use;
    }
}
