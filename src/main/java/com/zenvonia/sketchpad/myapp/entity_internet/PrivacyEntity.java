package com.zenvonia.sketchpad.myapp.entity_internet;

/**
 * The getShortTime answer: data "1" keeps marker and pencil locked.
 */
public class PrivacyEntity {
    private String data;

    public String getData() {
        return data;
    }
}
