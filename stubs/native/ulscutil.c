/*
 * Stand-in for the maker's UltraLite tools library ulscutil12 (libulscutil12.so), which the
 * UltraLite plug-in loads and calls in welredex.ultralite.plugin.NativeTools. Each native method
 * forwards its call to the static method of the same job in the Java stand-in ulstandin.Tools and
 * returns its result; an exception thrown there reaches the caller as it is.
 * Built by the project's build (pom.xml, execution "ulscutil") with gcc against the JDK's headers.
 */
#include <jni.h>
#include <stdarg.h>

#define TOOLS       "ulstandin/Tools"
#define TOOL_SIG    "(Ljava/lang/Object;Ljava/lang/String;Ljava/lang/String;)Z"

/* Calls the boolean static method name(sig) of the Java stand-in with the arguments that follow. */
static jboolean forward(JNIEnv *env, const char *name, const char *sig, ...)
{
    jclass tools = (*env)->FindClass(env, TOOLS);
    jmethodID method = (tools == NULL) ? NULL : (*env)->GetStaticMethodID(env, tools, name, sig);
    jboolean result = JNI_FALSE;
    va_list args;

    if (method != NULL) {
        va_start(args, sig);
        result = (*env)->CallStaticBooleanMethodV(env, tools, method, args);
        va_end(args);
    }
    return result;
}

JNIEXPORT jboolean JNICALL
Java_welredex_ultralite_plugin_NativeTools_nativeULCreate(JNIEnv *env, jclass cls, jobject dbconn,
                                                          jstring database_name, jstring app_parms)
{
    return forward(env, "create", TOOL_SIG, dbconn, database_name, app_parms);
}

JNIEXPORT jboolean JNICALL
Java_welredex_ultralite_plugin_NativeTools_nativeULLoad(JNIEnv *env, jclass cls, jobject dbconn,
                                                        jstring connect_parms, jstring app_parms)
{
    return forward(env, "load", TOOL_SIG, dbconn, connect_parms, app_parms);
}

JNIEXPORT jboolean JNICALL
Java_welredex_ultralite_plugin_NativeTools_nativeULUnload(JNIEnv *env, jclass cls, jobject dbconn,
                                                          jstring connect_parms, jstring app_parms)
{
    return forward(env, "unload", TOOL_SIG, dbconn, connect_parms, app_parms);
}

JNIEXPORT jboolean JNICALL
Java_welredex_ultralite_plugin_NativeTools_nativeULValid(JNIEnv *env, jclass cls, jobject dbconn,
                                                         jstring connect_parms, jstring app_parms)
{
    return forward(env, "validate", TOOL_SIG, dbconn, connect_parms, app_parms);
}

JNIEXPORT jboolean JNICALL
Java_welredex_ultralite_plugin_NativeTools_nativeULSync(JNIEnv *env, jclass cls, jobject dbconn,
                                                        jstring connect_parms, jstring app_parms)
{
    return forward(env, "sync", TOOL_SIG, dbconn, connect_parms, app_parms);
}

JNIEXPORT jboolean JNICALL
Java_welredex_ultralite_plugin_NativeTools_nativeULInit(JNIEnv *env, jclass cls, jobject dbconn,
                                                        jstring connect_parms, jstring app_parms)
{
    return forward(env, "init", TOOL_SIG, dbconn, connect_parms, app_parms);
}

JNIEXPORT jboolean JNICALL
Java_welredex_ultralite_plugin_NativeTools_nativeULErase(JNIEnv *env, jclass cls, jstring connect_parms)
{
    return forward(env, "erase", "(Ljava/lang/String;)Z", connect_parms);
}

JNIEXPORT jboolean JNICALL
Java_welredex_ultralite_plugin_NativeTools_nativeULUnloadOld(JNIEnv *env, jclass cls, jobject dbconn,
                                                             jstring connect_parms, jstring app_parms)
{
    return forward(env, "unloadOld", TOOL_SIG, dbconn, connect_parms, app_parms);
}

/* The library is ready when the Java stand-in can be found; if not, NoClassDefFoundError reaches the caller. */
JNIEXPORT jboolean JNICALL
Java_welredex_ultralite_plugin_NativeTools_nativeInit(JNIEnv *env, jclass cls)
{
    return (*env)->FindClass(env, TOOLS) != NULL;
}

/* Nothing is held between calls. */
JNIEXPORT void JNICALL
Java_welredex_ultralite_plugin_NativeTools_nativeFini(JNIEnv *env, jclass cls)
{
}
