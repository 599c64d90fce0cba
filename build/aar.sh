#!/usr/bin/env bash
# Run by exec-maven-plugin (generate-sources) right after maven-dependency-plugin copied the AARs
# Maven resolved to target/aar (runtime scope) and target/aar-test (all scopes). It
#  1. explodes each AAR once into target/aar-x/<group.artifact-version>/ and unzips its classes.jar
#     (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes), where javac, kotlinc
#     and surefire see them;
#  2. runs aapt over src/main/res (+ src/main/assets) + every AAR's res/ against framework-res.apk
#     (API 29), writing R.java for the app package and the AAR packages that need one, and
#     target/resources.ap_ (what Robolectric loads, see com/android/tools/test_config.properties).
set -euo pipefail
shopt -s nullglob
target=$1 pkg=$2
base=$(cd "$target/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }

ex=$target/aar-x
mkdir -p "$ex" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/r-new"
explode() {  # $1 = .aar, $2 = where its classes go
  local d=$ex/$(basename "$1" .aar)
  [ -f "$d/.done" ] && return 0
  rm -rf "$d"; unzip -qo "$1" -d "$d" 'AndroidManifest.xml' 'classes.jar' 'libs/*' 'res/*' 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  # AGP-written values that aapt (v1) rejects: <id name=".."/>, format= on redeclared android: attrs,
  # and forward @id/ references in layouts (aapt2 collects ids first, aapt does not)
  find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i \
    -e 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find "$d" -path '*/res/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  touch "$d/.done"
}
for f in "$target"/aar/*.aar; do explode "$f" "$target/classes"; done
for f in "$target"/aar-test/*.aar; do explode "$f" "$target/test-classes"; done  # runtime ones: already done

appres=$base/src/main/res

# R.java for an AAR's package only if it has res/ or its classes use <package>.R (R.java is ~2.5 MB each)
res=(-S "$appres") pkgs=(com.ps.base)   # com.ps.base.R: the base module's names live in the app's res
for f in "$target"/aar/*.aar; do
  d=$ex/$(basename "$f" .aar)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); pkgs+=("$p")
  elif [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -ac "${p//.//}/R\\$" >/dev/null; then pkgs+=("$p"); fi
done
rm -rf "$target/aar" "$target/aar-test"   # so a changed dependency set never meets stale copies
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" -I "$fw" \
  -J "$target/r-new" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | grep -vx "$pkg" | sort -u | paste -sd:)" \
  -F "$target/resources.ap_"
# touch an R.java only when it changed, so javac's stale-source check can skip unchanged builds
(cd "$target/r-new" && find . -name R.java) | while read -r r; do
  cmp -s "$target/r-new/$r" "$target/generated-sources/r/$r" ||
    { mkdir -p "$(dirname "$target/generated-sources/r/$r")"; cp "$target/r-new/$r" "$target/generated-sources/r/$r"; }
done
rm -rf "$target/r-new"
