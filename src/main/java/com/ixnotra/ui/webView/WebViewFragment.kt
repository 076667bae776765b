/*
 * Declares an empty class with no constructor parameters, members or supertype.
 */
package com.ixnotra.ui.webView

class WebViewFragment
