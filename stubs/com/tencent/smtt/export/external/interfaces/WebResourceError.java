// Stand-in for the Tencent X5 web view: a load error, as android.webkit reports it.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {
    CharSequence getDescription();
}
