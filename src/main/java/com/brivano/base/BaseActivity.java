package com.brivano.base;

import android.app.Activity;

/**
 * 瑜珈各画面的基类 *
 */
public class BaseActivity extends Activity {
}
