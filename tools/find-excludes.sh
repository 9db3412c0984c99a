#!/bin/bash
# Finds the largest set of app sources that compiles on its own: compiles src/main/java + stubs/java + R
# without a source path, drops every file with an error and compiles again, until nothing fails.
# Writes the dropped files (relative to src/main/java) to target/excludes.txt, for pom.xml's <excludes>.
# Needs R: run `mvn -q generate-sources` first.
set -uo pipefail
cd "$(dirname "$0")/.."
W=target/find-excludes
rm -rf $W; mkdir -p $W/out
CP="target/aar-classes:$(cat target/classpath.txt)"
find src/main/java -name '*.java' | sort > $W/all.txt
: > $W/dropped.txt
grep -E 'src/main/java/com/baijiayun/' $W/all.txt >> $W/dropped.txt
while true; do
  grep -vxF -f $W/dropped.txt $W/all.txt > $W/keep.txt
  { cat $W/keep.txt; find stubs/java target/generated-sources/r -name '*.java'; } > $W/files.txt
  rm -rf $W/out; mkdir -p $W/out
  javac -J-Xmx6g -XDshould-stop.ifError=FLOW -nowarn -Xmaxerrs 1000000 -encoding UTF-8 -source 8 -target 8 -proc:none -implicit:none \
    -d $W/out -cp "$CP" @$W/files.txt > $W/errs.txt 2>&1
  grep -oE '^[^ ]+\.java:[0-9]+: error' $W/errs.txt | sed -E 's/:[0-9]+: error$//' | sort -u > $W/bad.txt
  if grep -q '^stubs/\|generated-sources' $W/bad.txt; then echo "stubs or R fail:"; grep '^stubs/\|generated-sources' $W/bad.txt; exit 1; fi
  n=$(wc -l < $W/bad.txt)
  echo "kept $(wc -l < $W/keep.txt), failing $n"
  [ "$n" -eq 0 ] && break
  cp $W/bad.txt $W/bad-$(wc -l < $W/dropped.txt).txt; cat $W/bad.txt >> $W/dropped.txt
done
sed 's|^src/main/java/||' $W/dropped.txt | sort -u > target/excludes.txt
echo "excluded $(wc -l < target/excludes.txt) files: target/excludes.txt"
