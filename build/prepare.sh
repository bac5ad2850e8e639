#!/usr/bin/env bash
# Build step run by Maven (generate-sources): copies the sources, unpacks the AARs
# that dependency:copy-dependencies put in target/aars, links all resources with Debian's aapt
# (R.java for every package + a resources APK) and writes Robolectric's test_config.properties.
# Usage: prepare.sh <basedir>
set -euo pipefail; shopt -s nullglob
base=$1
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk

# Sources: src/main/java.
rm -rf "$t/src"; mkdir -p "$t/src"
(cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) ) | while read -r f; do
  mkdir -p "$t/src/$(dirname "$f")"; cp "$base/src/main/java/$f" "$t/src/$f"
done

# AARs: classes into target/classes, res/ and package names for aapt.
mkdir -p "$t/classes" "$t/aar"
res_args=(); pkgs=()
[ -d "$base/src/main/res" ] && res_args+=(-S "$base/src/main/res")
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar); d=$t/aar/$name
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    # Old aapt reads <item type="id"> but not the <id> tag.
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
    # androidx.core names android:lStar (API 31), which Debian's framework-res lacks: a local attr instead.
    if grep -rqs 'android:lStar' "$d/res"; then
      grep -rls 'android:lStar' "$d/res" | xargs sed -i 's/<attr name="android:lStar"\/>/<attr name="android_lStar"\/>/; s/android:lStar=/app:android_lStar=/'
      grep -rls 'app:android_lStar=' "$d/res" | xargs -r sed -i 's/<selector xmlns:android="http:\/\/schemas.android.com\/apk\/res\/android"/& xmlns:app="http:\/\/schemas.android.com\/apk\/res-auto"/' || true
      printf '<?xml version="1.0" encoding="utf-8"?>\n<resources><attr name="android_lStar" format="float"/></resources>\n' > "$d/res/values/lstar.xml"
    fi
  fi
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$t/classes"; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  [ -n "$pkg" ] && pkgs+=("$pkg")
done

gen=$t/generated-sources/r; rm -rf "$gen"; mkdir -p "$gen"
# Assets: src/main/assets plus translate.db built from src/main/translations/*.tsv (key<TAB>value, language hu).
rm -rf "$t/assets"; mkdir -p "$t/assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$t/assets/"
python3 - "$t/assets/translate.db" "$base"/src/main/translations/*.tsv <<'PY'
import sqlite3, sys
db = sqlite3.connect(sys.argv[1])
db.execute('CREATE TABLE data (lang TEXT, key TEXT, value TEXT)')
for path in sys.argv[2:]:
    for line in open(path, encoding='utf-8'):
        if '\t' in line:
            key, value = line.rstrip('\n').split('\t', 1)
            db.execute('INSERT INTO data VALUES (?, ?, ?)', ('hu', key, value.replace('\\n', '\n')))
db.commit()
PY
assets=(-A "$t/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  "${assets[@]}" -I "$fw" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$gen" -F "$t/resources.apk"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.solvaro
PROPS
