// Stand-in for AndroidPdfViewer's OnLoadCompleteListener (not served by Maven Central): told the page count once the document is loaded.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
