package com.zenletro.hfxkkcgbb.myapp.entity_internet;

/**
 * The Alipay order answer: data is the order string for PayTask.
 */
public class ALiPayEntity {
    private String data;

    public String getData() {
        return data;
    }
}
