/*
 * Base for the app's screens: onCreate sets the subclass's layout, binds its annotated views with
 * ButterKnife, then calls init, so subclasses set themselves up in init rather than in onCreate.
 */
package com.elrezo.brower_huanyuliulanqi2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * 所有界面的基类：设置布局、绑定视图，再调用 init
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must come after setContentView so the views to bind exist; init runs last so it can use
        // the bound fields.
        ButterKnife.bind(this);
        init(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    /**
     * 跳转界面
     */
    protected void intentActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 输入为空时无效
     */
    protected boolean checkInputInvalid(String input) {
        // Null and an empty string both count as invalid, but a string of spaces does not.
        return TextUtils.isEmpty(input);
    }
}
