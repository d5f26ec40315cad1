package cn.alrarel.baselib.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The root of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {
}
