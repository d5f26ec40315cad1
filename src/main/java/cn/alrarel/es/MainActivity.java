/*
 * Bare activity that only runs the base onCreate and sets no layout.
 */
package cn.alrarel.es;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
