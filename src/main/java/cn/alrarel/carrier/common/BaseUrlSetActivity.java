/*
 * Lets the user pick a server environment (production, demo or an editable development address)
 * and saves the choice. On open, saved values are read from shared preferences, with the
 * production preset as the default. Changing the radio choice fills the fields with that preset
 * and allows editing only for dev. Saving writes env, ip, port and project. It then either calls
 * setServerSetting (when EsCarrierServer.DEBUG) or enables the splash component that matches the
 * environment and disables the other two. Finally it calls App.instance.onTerminate().
 */
package cn.alrarel.carrier.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.config.App;
import cn.alrarel.carrier.config.EsCarrierServer;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

public class BaseUrlSetActivity extends BaseActivity {
    private RadioGroup baseUrlRg;
    private RadioButton prdRb, demoRb, cstmRb;
    private EditText edtIp, edtPort, edtProject;
    /**
     * These presets are copied into the fields when their radio button is chosen, and the
     * production ones are also the defaults on first open.
     */
    public static String prdIp = "https://app.example";
    public static String prdPort = "8888";
    public static String prdProject = "";
    public static String devIp = "http://192.168.7.93";
    public static String devPort = "8083";
    public static String devProject = "";
    public static String demoIp = "http://demo.app.example";
    public static String demoPort = "8888";
    public static String demoProject = "";
    /**
     * Tracks the current radio choice and is the value saved under "env"; only "prd" and "demo"
     * are told apart, and anything else is treated as dev.
     */
    private String envStr = "prd";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_url_set);

        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseUrlSave();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        baseUrlRg = (RadioGroup) findViewById(R.id.baseUrlRg);
        edtIp = (EditText) findViewById(R.id.edtIp);
        edtPort = (EditText) findViewById(R.id.edtPort);
        edtProject = (EditText) findViewById(R.id.edtProject);
        prdRb = (RadioButton) findViewById(R.id.prdRb);
        demoRb = (RadioButton) findViewById(R.id.demoRb);
        cstmRb = (RadioButton) findViewById(R.id.cstmRb);

        SharedPreferences sp = getSharedPreferences(App.instance.getSpNameStr(), Context.MODE_PRIVATE);
        // Any stored env other than "prd" or "demo" falls into the dev branch below; for example
        // "xyz" checks cstmRb and leaves the fields editable.
        String env = sp.getString("env", envStr);
        String ip = sp.getString("ip", prdIp);
        String port = sp.getString("port", prdPort);
        String project = sp.getString("project", prdProject);
        // The fields show the stored values, not the presets, so a saved custom address reappears
        // on reopening.
        edtIp.setText(ip);
        edtPort.setText(port);
        edtProject.setText(project);
        if (env.equals("prd")) {
            envStr = "prd";
            edtIp.setEnabled(false);
            edtPort.setEnabled(false);
            edtProject.setEnabled(false);
            // The radio button is checked before the change listener is registered at the bottom
            // of onCreate, so loading does not overwrite the stored text with presets.
            prdRb.setChecked(true);
        } else if (env.equals("demo")) {
            envStr = "demo";
            edtIp.setEnabled(false);
            edtPort.setEnabled(false);
            edtProject.setEnabled(false);
            demoRb.setChecked(true);
        } else {
            envStr = "dev";
            edtIp.setEnabled(true);
            edtPort.setEnabled(true);
            edtProject.setEnabled(true);
            cstmRb.setChecked(true);
        }

        baseUrlRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.prdRb) {//正式
                    envStr = "prd";
                    edtIp.setEnabled(false);
                    edtPort.setEnabled(false);
                    edtProject.setEnabled(false);
                    edtIp.setText(prdIp);
                    edtPort.setText(prdPort);
                    edtProject.setText(prdProject);
                } else if (checkedId == R.id.demoRb) {//体验
                    envStr = "demo";
                    edtIp.setEnabled(false);
                    edtPort.setEnabled(false);
                    edtProject.setEnabled(false);
                    edtIp.setText(demoIp);
                    edtPort.setText(demoPort);
                    edtProject.setText(demoProject);
                } else {//开发
                    envStr = "dev";
                    edtIp.setEnabled(true);
                    edtPort.setEnabled(true);
                    edtProject.setEnabled(true);
                    edtIp.setText(devIp);
                    edtPort.setText(devPort);
                    edtProject.setText(devProject);
                }
            }
        });

        // The jump methods use these component names, so they must be resolved here before
        // baseUrlSave can run.
        mPackageManager = getPackageManager();
        componentNamePrd = new ComponentName(getBaseContext(), "cn.alrarel.es.SplashActivity");
        componentNameDemo = new ComponentName(getBaseContext(), "cn.alrarel.es.SplashDemoActivity");
        componentNameDev = new ComponentName(getBaseContext(), "cn.alrarel.es.SplashDevActivity");
    }


    private ComponentName componentNamePrd;
    private ComponentName componentNameDemo;
    private ComponentName componentNameDev;
    private PackageManager mPackageManager;

    /**
     * Each jump method enables one splash component and disables the other two, so exactly one of
     * the three stays enabled.
     */
    public void jumpPrd() {
        enableComponent(componentNamePrd);
        disableComponent(componentNameDemo);
        disableComponent(componentNameDev);
    }

    public void jumpDemo() {
        enableComponent(componentNameDemo);
        disableComponent(componentNamePrd);
        disableComponent(componentNameDev);
    }

    public void jumpDev() {
        enableComponent(componentNameDev);
        disableComponent(componentNamePrd);
        disableComponent(componentNameDemo);
    }

    /**
     * The three fields are saved as typed, even when they are disabled and hold a preset.
     */
    private void baseUrlSave() {
        SharedPreferences sp = getSharedPreferences(App.instance.getSpNameStr(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("env", envStr);
        edit.putString("ip", edtIp.getText().toString());
        edit.putString("port", edtPort.getText().toString());
        edit.putString("project", edtProject.getText().toString());
        // commit writes synchronously, so the values are stored before the settings reload or
        // component switch and onTerminate run.
        edit.commit();
        if (EsCarrierServer.DEBUG) ((EsApp) EsApp.instance).setServerSetting();
        else if (envStr.equals("prd")) jumpPrd();
        else if (envStr.equals("demo")) jumpDemo();
        else jumpDev();
        App.instance.onTerminate();
    }

    /**
     * DONT_KILL_APP keeps the process running after the component state changes.
     */
    private void enableComponent(ComponentName componentName) {
        mPackageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Disabling uses the same flag, so switching environments does not stop the running app.
     */
    private void disableComponent(ComponentName componentName) {
        mPackageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
