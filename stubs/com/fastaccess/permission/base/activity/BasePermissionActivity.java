// Stand-in for com.fastaccess.permission.base.activity.BasePermissionActivity (permission intro library, not served
// by Maven Central): shows one page per PermissionModel (title, message, image on the page colour) with an allow
// button, and a skip button where the page may be skipped. Allow asks for the permission; a refusal goes to
// onUserDeclinePermission. After the last page onIntroFinished is called.
package com.fastaccess.permission.base.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.fastaccess.permission.base.PermissionHelper;
import com.fastaccess.permission.base.model.PermissionModel;

import java.util.List;

public abstract class BasePermissionActivity extends AppCompatActivity {
    protected PermissionHelper permissionHelper;
    private List<PermissionModel> pages;
    private int page = 0;
    private LinearLayout layout;

    protected abstract List<PermissionModel> permissions();

    protected abstract int theme();

    protected abstract void onIntroFinished();

    protected abstract ViewPager.PageTransformer pagerTransformer();

    protected abstract boolean backPressIsEnabled();

    protected abstract void permissionIsPermanentlyDenied(String permissionName);

    protected abstract void onUserDeclinePermission(String permissionName);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (theme() != 0) {
            setTheme(theme());
        }
        super.onCreate(savedInstanceState);
        permissionHelper = new PermissionHelper(this);
        pages = permissions();
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // One LinearLayout is rebuilt for each page instead of the library's ViewPager, so
        // pagerTransformer() is never called.
        setContentView(layout);
        showPage();
    }

    private void showPage() {
        if (pages == null || page >= pages.size()) {
            onIntroFinished();
            return;
        }
        final PermissionModel model = pages.get(page);
        layout.removeAllViews();
        layout.setBackgroundColor(model.getLayoutColor());
        if (model.getImageResourceId() != 0) {
            ImageView image = new ImageView(this);
            image.setImageResource(model.getImageResourceId());
            layout.addView(image);
        }
        TextView title = new TextView(this);
        title.setText(model.getTitle());
        title.setTextSize(22);
        layout.addView(title);
        TextView message = new TextView(this);
        message.setText(model.getMessage());
        layout.addView(message);
        Button allow = new Button(this);
        allow.setText(android.R.string.ok);
        allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (permissionHelper.isPermissionGranted(model.getPermissionName())) {
                    nextPage();
                } else {
                    permissionHelper.request(model.getPermissionName());
                }
            }
        });
        layout.addView(allow);
        if (model.isCanSkip()) {
            Button skip = new Button(this);
            skip.setText("Skip");
            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nextPage();
                }
            });
            layout.addView(skip);
        }
    }

    private void nextPage() {
        page++;
        showPage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PermissionHelper.REQUEST_PERMISSIONS || permissions.length == 0) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            nextPage();
        } else {
            // Every refusal goes to onUserDeclinePermission; this stub never calls
            // permissionIsPermanentlyDenied, which the library uses for a "don't ask again"
            // refusal.
            onUserDeclinePermission(permissions[0]);
        }
    }

    @Override
    public void onBackPressed() {
        if (backPressIsEnabled()) {
            super.onBackPressed();
        }
    }
}
