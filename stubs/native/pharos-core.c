/*
 * Stand-in for the proxy core program the app runs as libpharos-core.so
 * (-u -b 127.0.0.1 -l <port> -t 600 -P <key> -c <config>): it records its arguments and
 * the config in pharos-core-<port>.record in its working directory, then stays up until killed.
 */
#include <stdio.h>
#include <string.h>
#include <unistd.h>

int main(int argc, char **argv)
{
    const char *port = NULL, *conf = NULL;
    for (int i = 1; i + 1 < argc; i++) {
        if (strcmp(argv[i], "-l") == 0)
            port = argv[i + 1];
        else if (strcmp(argv[i], "-c") == 0)
            conf = argv[i + 1];
    }
    if (conf == NULL) {
        fprintf(stderr, "pharos-core: missing -c <config file>\n");
        return 2;
    }
    FILE *in = fopen(conf, "rb");
    if (in == NULL) {
        fprintf(stderr, "pharos-core: cannot open config file %s\n", conf);
        return 2;
    }

    char name[256];
    snprintf(name, sizeof(name), "pharos-core-%s.record", port ? port : "none");
    FILE *out = fopen(name, "w");
    if (out == NULL) {
        fprintf(stderr, "pharos-core: cannot write %s\n", name);
        fclose(in);
        return 1;
    }
    fputs("args:\n", out);
    for (int i = 1; i < argc; i++)
        fprintf(out, "%s\n", argv[i]);
    fputs("config:\n", out);
    char buf[4096];
    size_t n;
    while ((n = fread(buf, 1, sizeof(buf), in)) > 0)
        fwrite(buf, 1, n, out);
    fclose(in);
    fflush(out);
    fclose(out);

    for (;;)
        pause();
}
