// Stand-in for the annotation library that the code imports: a plain marker, no checks.
package fgl.android.support.annotation;

public @interface NonNull {
}
