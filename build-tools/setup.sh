#!/bin/bash
# Installs into ~/.m2 the empty androidx.compose:compose-bom POMs that dotsindicator and signature-core import
# (those BOM versions are not served); nothing of them is used: the pom lists every dependency itself.
set -euo pipefail
for v in 2024.09.02 2025.06.01; do
  f=$(mktemp --suffix=.pom)
  echo "<project xmlns=\"http://maven.apache.org/POM/4.0.0\"><modelVersion>4.0.0</modelVersion><groupId>androidx.compose</groupId><artifactId>compose-bom</artifactId><version>$v</version><packaging>pom</packaging></project>" > "$f"
  mvn -B -q install:install-file -Dfile="$f" -DpomFile="$f"
  rm -f "$f"
done
