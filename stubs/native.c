/*
 * Stand-in for the native game (libcocos2dcpp.so), which is not part of this project. It
 * implements every native method of org.cocos2dx.cpp.AppActivity by logging the call as
 * "Name(args)" through android.util.Log under the tag "Native"; byte arrays are shown by length
 * and content in hex. It never writes to stdout.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static void say(JNIEnv *env, const char *line)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    jstring tag = (*env)->NewStringUTF(env, "Native");
    jstring msg = (*env)->NewStringUTF(env, line);
    (*env)->CallStaticIntMethod(env, log, i, tag, msg);
    (*env)->DeleteLocalRef(env, tag);
    (*env)->DeleteLocalRef(env, msg);
    (*env)->DeleteLocalRef(env, log);
}

static void sayInt(JNIEnv *env, const char *name, jint value)
{
    char line[128];
    snprintf(line, sizeof line, "%s(%d)", name, (int) value);
    say(env, line);
}

static void sayString(JNIEnv *env, const char *name, jstring value)
{
    const char *text = value ? (*env)->GetStringUTFChars(env, value, NULL) : NULL;
    char line[1024];
    snprintf(line, sizeof line, "%s(%s)", name, text ? text : "null");
    if (text)
        (*env)->ReleaseStringUTFChars(env, value, text);
    say(env, line);
}

static void sayBytes(JNIEnv *env, const char *name, jbyteArray value)
{
    jsize n = value ? (*env)->GetArrayLength(env, value) : 0;
    char line[2200];
    int at = snprintf(line, sizeof line, "%s(byte[%d] ", name, (int) n);
    if (n > 0) {
        jbyte *bytes = (*env)->GetByteArrayElements(env, value, NULL);
        for (jsize k = 0; k < n && at < (int) sizeof line - 4; k++)
            at += snprintf(line + at, sizeof line - at, "%02x", (unsigned char) bytes[k]);
        (*env)->ReleaseByteArrayElements(env, value, bytes, JNI_ABORT);
    }
    snprintf(line + at, sizeof line - at, ")");
    say(env, line);
}

#define INT_NATIVE(name) \
    JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_##name(JNIEnv *env, jclass c, jint v) \
    { sayInt(env, #name, v); }
#define STRING_NATIVE(name) \
    JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_##name(JNIEnv *env, jclass c, jstring v) \
    { sayString(env, #name, v); }
#define BYTES_NATIVE(name) \
    JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_##name(JNIEnv *env, jclass c, jbyteArray v) \
    { sayBytes(env, #name, v); }

STRING_NATIVE(LanguageMy)
INT_NATIVE(ContryKr)
STRING_NATIVE(StorageDirectory)
STRING_NATIVE(GoogleCloudDate)
INT_NATIVE(GoogleCloudSaveResult)
BYTES_NATIVE(GoogleCloudLoad)
INT_NATIVE(GoogleCloudSaveCall)
INT_NATIVE(GoogleCloudLoadResult)
INT_NATIVE(InAppBillingResult)
INT_NATIVE(InterstitialAdClose)
BYTES_NATIVE(Recv)
INT_NATIVE(MultiStart)
INT_NATIVE(recvGameOut)
INT_NATIVE(TestSignIn)
INT_NATIVE(UIWaitingRoom)
STRING_NATIVE(OtherName)

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_cppOKtoGiveV4VCReward(JNIEnv *env, jclass c)
{
    say(env, "cppOKtoGiveV4VCReward()");
}
