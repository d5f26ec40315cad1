// Stand-in for AndroidPdfViewer's ScrollHandle (not served by Maven Central): the type of the scroll handle a PDFView may be given; this viewer shows none.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
