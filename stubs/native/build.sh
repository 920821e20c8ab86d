#!/bin/sh
# Builds the native stand-ins into <outdir>: libjni-helper.so (JNI library for com.orange.JNIHelper)
# and the programs libpharos-core.so and libsocks.so (executables, named .so because Android
# installs them in the native library folder).
set -eu
if [ $# -ne 1 ]; then
    echo "usage: $0 <outdir>" >&2
    exit 2
fi
here=$(cd "$(dirname "$0")" && pwd)
out=$1
mkdir -p "$out"
if [ -z "${JAVA_HOME:-}" ]; then
    JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
CC=${CC:-gcc}
"$CC" -O2 -Wall -shared -fPIC -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o "$out/libjni-helper.so" "$here/../../src/main/cpp/jni-helper.c"
"$CC" -O2 -Wall -o "$out/libpharos-core.so" "$here/pharos-core.c"
"$CC" -O2 -Wall -o "$out/libsocks.so" "$here/socks.c"
