#!/usr/bin/env bash
# Builds each stand-in native library: stubs/native/<name>/*.c -> <out>/lib<name>.so.
# Extra compiler and linker flags of a library sit in stubs/native/<name>/flags.
set -euo pipefail
out="$1"
here="$(cd "$(dirname "$0")" && pwd)"
jdk="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
mkdir -p "$out"
for dir in "$here"/*/; do
  [ -d "$dir" ] || continue
  name="$(basename "$dir")"
  flags=""
  [ -f "$dir/flags" ] && flags="$(bash -c "echo $(cat "$dir/flags")")"
  gcc -O2 -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" "$dir"/*.c $flags -o "$out/lib$name.so"
done
