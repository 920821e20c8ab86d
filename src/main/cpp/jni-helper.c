/*
 * Stand-in for the app's native "jni-helper" library (class com.orange.JNIHelper):
 * sendFd hands a descriptor to the tunnel program over a unix socket, stop closes what is left.
 */
#include <jni.h>
#include <string.h>
#include <unistd.h>
#include <sys/socket.h>
#include <sys/un.h>

static int last_sock = -1;

static void close_last(void)
{
    if (last_sock != -1) {
        close(last_sock);
        last_sock = -1;
    }
}

/* Connects to the unix stream socket at path and sends fd with SCM_RIGHTS. 0 on success, -1 on failure. */
JNIEXPORT jint JNICALL Java_com_orange_JNIHelper_sendFd(JNIEnv *env, jclass cls, jint fd, jstring path)
{
    (void) cls;
    if (path == NULL || fd < 0)
        return -1;
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    if (p == NULL)
        return -1;

    struct sockaddr_un addr;
    memset(&addr, 0, sizeof(addr));
    addr.sun_family = AF_UNIX;
    size_t len = strlen(p);
    if (len == 0 || len >= sizeof(addr.sun_path)) {
        (*env)->ReleaseStringUTFChars(env, path, p);
        return -1;
    }
    memcpy(addr.sun_path, p, len + 1);
    (*env)->ReleaseStringUTFChars(env, path, p);

    close_last();
    int sock = socket(AF_UNIX, SOCK_STREAM, 0);
    if (sock < 0)
        return -1;
    if (connect(sock, (struct sockaddr *) &addr, sizeof(addr)) < 0) {
        close(sock);
        return -1;
    }

    char payload = 0;
    struct iovec iov = { .iov_base = &payload, .iov_len = 1 };
    union {
        char buf[CMSG_SPACE(sizeof(int))];
        struct cmsghdr align;
    } control;
    memset(&control, 0, sizeof(control));
    struct msghdr msg;
    memset(&msg, 0, sizeof(msg));
    msg.msg_iov = &iov;
    msg.msg_iovlen = 1;
    msg.msg_control = control.buf;
    msg.msg_controllen = sizeof(control.buf);
    struct cmsghdr *cmsg = CMSG_FIRSTHDR(&msg);
    cmsg->cmsg_level = SOL_SOCKET;
    cmsg->cmsg_type = SCM_RIGHTS;
    cmsg->cmsg_len = CMSG_LEN(sizeof(int));
    int sent_fd = fd;
    memcpy(CMSG_DATA(cmsg), &sent_fd, sizeof(int));

    if (sendmsg(sock, &msg, MSG_NOSIGNAL) != 1) {
        close(sock);
        return -1;
    }
    last_sock = sock;
    return 0;
}

/* Closes the socket the last successful sendFd left open. */
JNIEXPORT void JNICALL Java_com_orange_JNIHelper_stop(JNIEnv *env, jclass cls)
{
    (void) env;
    (void) cls;
    close_last();
}
