#!/usr/bin/env bash
# Compiles the Kotlin sources into target/classes, against the Java sources and the compile class path,
# before javac compiles the Java.
set -euo pipefail
cd "$(dirname "$0")/.."
compiler=$(ls target/kotlinc/*.jar | tr '\n' ':')
java -cp "$compiler" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 1.8 \
  -Xnullability-annotations=@android.annotation:ignore -module-name velnetro \
  -cp "target/classes:$(cat target/compile-classpath.txt)" -d target/classes \
  src/main/java stubs target/generated-sources/r-app
