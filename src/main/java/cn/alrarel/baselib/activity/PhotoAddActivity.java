/*
 * Hosts one CstmPhotoView for editing a set of images and returns the final list to the caller.
 * The view is seeded from the launching intent's "hasImgList" and "prefix" extras. It gains images
 * when the camera screen returns with the expected codes. On the back button or the back key, the
 * view's current list and the prefix are written into the result before the activity finishes.
 */
package cn.alrarel.baselib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.view.CstmPhotoView;
import cn.alrarel.es.R;

import java.io.Serializable;
import java.util.List;

public class PhotoAddActivity extends BaseActivity {

    LinearLayout photoAddLlyt;
    CstmPhotoView cpv;

    private String prefix;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_add);
        photoAddLlyt= (LinearLayout) findViewById(R.id.photoAddLlyt);
        cpv= new CstmPhotoView(this,1);
        photoAddLlyt.addView(cpv);
        prefix=getIntent().getStringExtra("prefix");
        // addImg is called only when the list has at least one item, so a missing or empty extra
        // leaves the view as it was created.
        List hasImgList= (List) getIntent().getSerializableExtra("hasImgList");
        if(hasImgList!=null&&hasImgList.size()>0){
            cpv.addImg(hasImgList);
        }
        cpv.setPicPrefix(prefix);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match; results from any other activity
        // are ignored.
        if(requestCode==Constant.BASE_ACTIVITY_REQUEST&&resultCode==Constant.CSTM_CAMERA_ACTIVITY_RESULT){
            List uploadImageList= (List) data.getSerializableExtra("uploadImageList");
            cpv.addImg(uploadImageList);
        }
    }

    public void onBack(){
        // The launching intent is reused as the result, so any extras it already carried come back
        // alongside the updated "hasImgList" and "prefix".
        setResult(Constant.PHOTO_ADD_ACTIVITY_RESULT,getIntent().putExtra("hasImgList",(Serializable)cpv.getImageList()).putExtra("prefix",prefix));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so that the result is set before finishing; every other key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
