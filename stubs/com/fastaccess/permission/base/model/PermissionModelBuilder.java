// Stand-in for com.fastaccess.permission.base.model.PermissionModelBuilder (permission intro library, not served by
// Maven Central).
package com.fastaccess.permission.base.model;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class PermissionModelBuilder {
    private final Context context;
    private final PermissionModel model = new PermissionModel();

    private PermissionModelBuilder(Context context) {
        this.context = context;
    }

    public static PermissionModelBuilder withContext(Context context) {
        return new PermissionModelBuilder(context);
    }

    public PermissionModelBuilder withPermissionName(String permissionName) {
        model.permissionName = permissionName;
        return this;
    }

    public PermissionModelBuilder withTitle(String title) {
        model.title = title;
        return this;
    }

    public PermissionModelBuilder withMessage(String message) {
        model.message = message;
        return this;
    }

    public PermissionModelBuilder withExplanationMessage(String explanationMessage) {
        model.explanationMessage = explanationMessage;
        return this;
    }

    public PermissionModelBuilder withCanSkip(boolean canSkip) {
        model.canSkip = canSkip;
        return this;
    }

    public PermissionModelBuilder withLayoutColorRes(int colorRes) {
        model.layoutColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public PermissionModelBuilder withImageResourceId(int imageResourceId) {
        model.imageResourceId = imageResourceId;
        return this;
    }

    public PermissionModel build() {
        return model;
    }
}
