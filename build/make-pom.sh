#!/bin/sh
# Regenerates the flat dependency list from build/deps.txt and splices it into pom.xml (a developer step;
# the output is committed). flatdeps.py is the shared build recipe's resolver.
set -e
cd "$(dirname "$0")/.."
python3 ../shared/build-recipe/build/flatdeps.py build/deps.txt > target/generated-deps.xml
python3 - <<'PY'
t = open('build/pom-template.xml').read()
d = open('target/generated-deps.xml').read().rstrip('\n')
open('pom.xml', 'w').write(t.replace('@@DEPS@@', d))
PY
