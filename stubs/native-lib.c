/*
 * Stand-in for the app's native library "native-lib", which keeps the ad ids out of the Java
 * source. Those ids are not part of this project: each function answers an empty string, which
 * is Ad_Global's own default, so ad requests go out with no unit id.
 */
#include <jni.h>

static jstring empty(JNIEnv *env) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_lannevo_mathformula_Utils_Ad_1Global_StrADFULL(JNIEnv *env, jclass cls) {
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_com_lannevo_mathformula_Utils_Ad_1Global_StrADBANNER(JNIEnv *env, jclass cls) {
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_com_lannevo_mathformula_Utils_Ad_1Global_StrPUBLISHERID(JNIEnv *env, jclass cls) {
    return empty(env);
}
