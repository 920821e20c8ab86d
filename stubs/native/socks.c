/*
 * Stand-in for the tunnel program the app runs as libsocks.so (--tunfd ... --sock-path <path> ...):
 * it records its arguments in socks.record in its working directory, listens on the --sock-path
 * unix socket, receives one descriptor (SCM_RIGHTS), records it, then stays up until killed.
 */
#include <errno.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>
#include <sys/socket.h>
#include <sys/un.h>

static int receive_fd(int conn)
{
    char payload;
    struct iovec iov = { .iov_base = &payload, .iov_len = 1 };
    union {
        char buf[CMSG_SPACE(sizeof(int))];
        struct cmsghdr align;
    } control;
    struct msghdr msg;
    memset(&msg, 0, sizeof(msg));
    msg.msg_iov = &iov;
    msg.msg_iovlen = 1;
    msg.msg_control = control.buf;
    msg.msg_controllen = sizeof(control.buf);
    ssize_t r;
    do {
        r = recvmsg(conn, &msg, 0);
    } while (r < 0 && errno == EINTR);
    if (r <= 0)
        return -1;
    for (struct cmsghdr *c = CMSG_FIRSTHDR(&msg); c != NULL; c = CMSG_NXTHDR(&msg, c)) {
        if (c->cmsg_level == SOL_SOCKET && c->cmsg_type == SCM_RIGHTS && c->cmsg_len >= CMSG_LEN(sizeof(int))) {
            int fd;
            memcpy(&fd, CMSG_DATA(c), sizeof(int));
            return fd;
        }
    }
    return -1;
}

int main(int argc, char **argv)
{
    const char *sock_path = NULL;
    for (int i = 1; i + 1 < argc; i++)
        if (strcmp(argv[i], "--sock-path") == 0)
            sock_path = argv[i + 1];

    FILE *out = fopen("socks.record", "w");
    if (out == NULL) {
        perror("socks: socks.record");
        return 1;
    }
    fputs("args:\n", out);
    for (int i = 1; i < argc; i++)
        fprintf(out, "%s\n", argv[i]);
    fflush(out);

    if (sock_path == NULL) {
        fprintf(stderr, "socks: missing --sock-path\n");
        fclose(out);
        return 2;
    }
    struct sockaddr_un addr;
    memset(&addr, 0, sizeof(addr));
    addr.sun_family = AF_UNIX;
    if (strlen(sock_path) >= sizeof(addr.sun_path)) {
        fprintf(stderr, "socks: --sock-path too long\n");
        fclose(out);
        return 2;
    }
    strcpy(addr.sun_path, sock_path);
    unlink(sock_path);
    int srv = socket(AF_UNIX, SOCK_STREAM, 0);
    if (srv < 0 || bind(srv, (struct sockaddr *) &addr, sizeof(addr)) < 0 || listen(srv, 1) < 0) {
        perror("socks: listen on sock-path");
        fclose(out);
        return 1;
    }

    int conn;
    do {
        conn = accept(srv, NULL, NULL);
    } while (conn < 0 && errno == EINTR);
    int fd = conn < 0 ? -1 : receive_fd(conn);
    if (fd >= 0)
        fprintf(out, "fd: %d\n", fd);
    else
        fputs("fd: none\n", out);
    fflush(out);
    fclose(out);
    if (conn >= 0)
        close(conn);

    for (;;)
        pause();
}
