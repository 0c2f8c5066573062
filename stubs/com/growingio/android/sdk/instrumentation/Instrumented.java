// Stand-in for GrowingIO's marker annotation (not served here); it marks instrumented listeners.
package com.growingio.android.sdk.instrumentation;

public @interface Instrumented {
}
