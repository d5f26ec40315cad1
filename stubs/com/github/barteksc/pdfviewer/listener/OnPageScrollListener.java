// Stand-in for AndroidPdfViewer's OnPageScrollListener (not served by Maven Central): told the page and how far through the document (0..1) the view has scrolled.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
