/*
 * Shows a learning PDF, reusing the copy saved on the device when its MD5 matches the one recorded
 * for the file, and downloading it again otherwise. The flow runs as follows: initView works out
 * the local path and hashes that file on a background thread. The handler then receives the hash
 * as what=2 and calls either showPdf or downPdf. downPdf streams the body into that same path and
 * posts progress as what=1, and the handler opens the PDF once progress reaches 100. Page
 * callbacks from the viewer keep pagePosition, pageCount and isFinish up to date. onBack writes
 * these into the LearnFile and returns it as the activity result.
 */
package cn.alrarel.trainlib.activity;

import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrarel.baselib.activity.BaseActivity;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.update.StorageUtils;
import cn.alrarel.baselib.util.MD5Util;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.es.R;
import cn.alrarel.trainlib.bean.LearnFile;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PDFDownActivity extends BaseActivity  implements OnPageChangeListener,OnLoadCompleteListener,OnPageScrollListener{
	
	@BindView(R.id.headerTitle)
	TextView headerTitle;
	@BindView(R.id.progressBar)
	ProgressBar progressBar;
	@BindView(R.id.pdfView)
	PDFView pdfView;
	
    Uri uri;
    
    private LearnFile pdfFile;
    private OkHttpClient okHttpClient;
    private Request request;
    /**
     * Set once the reader is within five pages of the end or scrolls past the last page. After
     * that, nothing in this class clears it. onBack copies it into the LearnFile.
     */
    boolean isFinish=false;
    
    String path,pdfFullName,pdfFileName;
    Integer pageNumber=0;
    /**
     * pagePosition is the 1-based page being read and pageCount is the viewer's total. onBack
     * reads both, and both stay 0 until the viewer reports a page change.
     */
    int pagePosition,pageCount;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        ButterKnife.bind(this);
        initView();
    }
    
	
	@Override
	public void onPageScrolled(int page, float positionOffset) {
		// An offset of 1 means the view has scrolled to the very end, so reading is counted as
		// complete and the header is forced to show the last page, e.g. "12/12".
		if( positionOffset>=1f) {
			//阅读完成
			isFinish=true;
			pagePosition=pageCount;
			headerTitle.setText(pageCount+ "/" + pageCount);
			pageNumber=pageCount;
			setTitle(String.format("%s %s / %s",pdfFileName, pageCount, pageCount));
			Log.i("HttpRequest", "page:"+page+"------positionOffset:"+positionOffset);
		}
	}
	
    
    /**
     * Needs the "learnFile" extra. Its URL decides the local file name, and the hash started here
     * leads to showing or downloading the PDF.
     */
    protected void initView() {
    	pdfFile = (LearnFile) getIntent().getSerializableExtra("learnFile");
    	path = pdfFile.getFullUrl();
    	
    	// Each branch keeps the text after the last "/" up to and including the four characters of
    	// the extension, e.g. ".../docs/Guide.PDF" gives "Guide.PDF". The lowercase form is tried
    	// first, so a lowercase match wins when several spellings appear. If no spelling matches,
    	// pdfFullName stays null.
    	if(path.lastIndexOf(".pdf") !=-1 ) {
    		pdfFullName=path.substring(path.lastIndexOf("/")+1, path.lastIndexOf(".pdf") +4);
    	}else if(path.lastIndexOf(".PDF") !=-1 ) {
    		pdfFullName=path.substring(path.lastIndexOf("/")+1, path.lastIndexOf(".PDF") +4);
    	}else if(path.lastIndexOf(".Pdf") !=-1 ) {
    		pdfFullName=path.substring(path.lastIndexOf("/")+1, path.lastIndexOf(".Pdf") +4);
    	}else if(path.lastIndexOf(".pDf") !=-1 ) {
    		pdfFullName=path.substring(path.lastIndexOf("/")+1, path.lastIndexOf(".pDf") +4);
    	}else if(path.lastIndexOf(".pdF") !=-1 ) {
    		pdfFullName=path.substring(path.lastIndexOf("/")+1, path.lastIndexOf(".pdF") +4);
    	}else if(path.lastIndexOf(".PDf") !=-1 ) {
    		pdfFullName=path.substring(path.lastIndexOf("/")+1, path.lastIndexOf(".PDf") +4);
    	}else if(path.lastIndexOf(".pDF") !=-1 ) {
    		pdfFullName=path.substring(path.lastIndexOf("/")+1, path.lastIndexOf(".pDF") +4);
    	}else if(path.lastIndexOf(".PdF") !=-1 ) {
    		pdfFullName=path.substring(path.lastIndexOf("/")+1, path.lastIndexOf(".PdF") +4);
    	}
    	
    	// From here on, path is the local file, not the URL. The MD5 check, showPdf and the delete
    	// after a failed download all use it, and downPdf writes to the same directory and name.
    	path =  StorageUtils.getAppDirInExternal(this,"pdf") + "/" + pdfFullName;
    	progressBar.setVisibility(View.VISIBLE);
    	// Hashing a large file can take a while, so it runs off the main thread and hands its
    	// result back through the handler as what=2.
    	new Thread(new Runnable() {
			@Override
			public void run() {
				String md5=MD5Util.getFileMD5(path);
				Message msg = handler.obtainMessage();
				msg.what=2;
				msg.obj=md5;
				handler.sendMessage(msg);
			}
		}).start();
    }

    /**
     * Saves the file under pdfFullName in the app's "pdf" directory, where the hash and the viewer
     * read it. Progress is posted per chunk as what=1, a failure as what=3.
     */
    private void downPdf() {
	    	okHttpClient = new OkHttpClient();
	    	request = new Request.Builder().url(pdfFile.getFullUrl()).build();
	    	okHttpClient.newCall(request).enqueue(new Callback() {
			
			@Override
			public void onResponse(Call call, Response response) {
				InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length, and the progress values
                    // computed from it are then not meaningful.
                    long total = response.body().contentLength();
                    File file = new File(StorageUtils.getAppDirInExternal(PDFDownActivity.this,"pdf"), pdfFullName);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percentage of bytes received so far, e.g. 1024 of 2048 bytes gives 0.5 ×
                        // 100 = 50. The last chunk of a reply with a known length gives 100, which
                        // is what triggers showPdf.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        msg.arg1 = progress;
                        handler.sendMessage(msg);
                    }
                    fos.flush();
                    // A reply without a length (streamed) reports no chunk as 100, so its end does.
                    if (total <= 0) {
                        handler.sendMessage(handler.obtainMessage(1, 100, 0));
                    }
                } catch (Exception e) {
                	// The partial file is dropped and the failure shown (what=3).
                	new File(path).delete();
                	handler.sendEmptyMessage(3);
                } finally {
                    try {
                        if (is != null) is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                    }
                }
			}
			
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(3);
			}
		});
	}
    
    
    
    /**
     * Handles messages on the thread that created this activity: what=1 is download progress,
     * what=2 is the MD5 result and what=3 a failed download.
     */
    private Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				//下载进度
				int progress = msg.arg1;
                if (progressBar != null) {
                	progressBar.setProgress(progress);
                }
                // The PDF is opened only when the progress is exactly 100.
                if (msg.arg1 == 100) {
            		showPdf();
            	}
				break;
			case 2:
				//比较md5
				String md5 = (String)msg.obj;
			    // Matching is case-insensitive. When either hash is empty, or the local file
			    // produced none, the code downloads instead of opening.
			    if(MyStringUtil.isNotEmpty(md5) && MyStringUtil.isNotEmpty(pdfFile.getFile_md5()) && md5.toLowerCase().equals(pdfFile.getFile_md5().toLowerCase())){
			    	//同一个文件,直接打开
			    	showPdf();
			    }else {
			    	//本地文件不一致,重新下载.
			    	downPdf();
			    }
				break;
			case 3:
				//下载失败
				Toast.makeText(PDFDownActivity.this, "文件下载失败", Toast.LENGTH_SHORT).show();
				if (progressBar != null) progressBar.setVisibility(View.GONE);
				break;
			}
		};
	};
	
	private void showPdf() {
		// defaultPage takes a 0-based index, while the stored progress is a 1-based page. An old
		// progress of 3 therefore opens at index 2.
		pdfView.fromFile(new File(path))
		.defaultPage(pdfFile.getOldProgress()-1)
		.onPageChange(this)
		.onPageScroll(this::onPageScrolled)
	    .enableAnnotationRendering(true) 
	    .onLoad(this)
	    .scrollHandle(null)
	    .load();
		if(progressBar!=null) progressBar.setVisibility(View.GONE);
	}
	
	
	@OnClick({R.id.back})
	public void back(){
		onBack();
	}
	
	
	public void onBack(){
    	// A finished file reports its full page count as its current progress. Otherwise the last
    	// page seen is reported.
    	pdfFile.setFinish(isFinish);
    	if(isFinish) {
    		pdfFile.setCurrentProgress(pageCount);
    	}else {
    		pdfFile.setCurrentProgress(pagePosition);
    	}
    	pdfFile.setFullProgress(pageCount);
    	// The updated LearnFile goes back in the launching intent, so the caller can read the
    	// progress under the same "learnFile" key.
    	setResult(Constant.PDF_DOWN_ACTIVITY_RESULT, getIntent().putExtra("learnFile",pdfFile));
    	finish();
    }
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // The back key goes through onBack so that progress is returned. It is consumed here so
		 // the default finish without a result does not also run.
		 if (keyCode == KeyEvent.KEYCODE_BACK) {
			 onBack();
			 return true;
		 }
		 return super.onKeyDown(keyCode, event);
	 }
	
	 @Override
	 public void onPageChanged(int page, int pageCount) {
		 this.pageCount=pageCount;
		 // The viewer reports page as a 0-based index. For example, index 14 of 20 gives
		 // pagePosition 15, and 15 + 5 >= 20 marks the file finished.
		 this.pagePosition=page+1;
	     headerTitle.setText((page+1) + "/" + pageCount);
	     if(pagePosition+5>=this.pageCount) {
				isFinish=true;
			}
	     pageNumber = page;
	     setTitle(String.format("%s %s / %s",pdfFileName, page + 1, pageCount));
	 }
	 @Override
	 public void loadComplete(int nbPages) {
		 printBookmarksTree(pdfView.getTableOfContents(), "-");
		 
		 // Zooms to 1.3× around the centre of the view once the document has loaded.
		 pdfView.zoomCenteredTo(1.3f,new PointF(pdfView.getWidth()/2,pdfView.getHeight()/2));
	}

	
	public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
		// Descends depth-first into every bookmark that has children, adding one "-" to sep per
		// level.
		for (PdfDocument.Bookmark b : tree) {
			if(b.hasChildren()) {
				printBookmarksTree(b.getChildren(), sep + "-");
			}
		}
	}
}
