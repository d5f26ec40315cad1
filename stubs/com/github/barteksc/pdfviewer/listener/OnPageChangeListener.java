// Stand-in for AndroidPdfViewer's OnPageChangeListener (not served by Maven Central): told the zero-based page shown and the page count whenever the page changes.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
