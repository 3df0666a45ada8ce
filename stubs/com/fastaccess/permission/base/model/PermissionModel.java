// Stand-in for com.fastaccess.permission.base.model.PermissionModel (a permission intro library, not served by Maven
// Central): one page of the permission intro.
package com.fastaccess.permission.base.model;

public class PermissionModel {
    String permissionName;
    String title;
    String message;
    String explanationMessage;
    boolean canSkip;
    int layoutColor;
    int imageResourceId;

    public String getPermissionName() {
        return permissionName;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getExplanationMessage() {
        return explanationMessage;
    }

    public boolean isCanSkip() {
        return canSkip;
    }

    public int getLayoutColor() {
        return layoutColor;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }
}
