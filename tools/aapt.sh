#!/bin/bash
# Makes R.java and resources.ap_ with Debian's aapt 1 from src/main/res and every unpacked AAR's
# res, and puts each AAR's classes into target/classes. Called by Maven: aapt.sh <aars> <target>
set -e
AARS=$1; TARGET=$2; BASE=$(cd "$(dirname "$0")/.." && pwd)
RES=$TARGET/aar-res; GEN=$TARGET/generated-sources/r
mkdir -p "$TARGET/classes" "$GEN" "$RES"
args=(); pkgs=()
for file in "$AARS"/*.aar; do
  name=$(basename "$file" .aar); aar=$AARS/$name/
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  stamp=$TARGET/classes/.aar-$name
  if [ ! -e "$stamp" ]; then
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$TARGET/classes"
    done
    touch "$stamp"
  fi
  [ -f "$aar"AndroidManifest.xml ] || continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)")
  [ -d "$aar"res ] || continue
  out=$RES/$name
  if [ ! -d "$out" ]; then
    cp -r "$aar"res "$out"
    # aapt 1 knows no API 30+ resources
    find "$out" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    find "$out" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<attr format="[^"]*" name="(android:[^"]*)"\s*/>}{<attr name="$1"/>}g;
      s{<attr name="(android:[^"]*)" format="[^"]*"\s*/>}{<attr name="$1"/>}g;
      s{<dimen name="([^"]*)">([0-9.]+%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
      s{"\@id/}{"\@+id/}g;
      s{(<declare-styleable\b.*?</declare-styleable>)}{ my $b = $1; my %seen;
        $b =~ s{(\s*<attr name="([^"]*)"(?:[^>]*/>|[^>]*>.*?</attr>))}{ $seen{$2}++ ? "" : $1 }gse; $b }gse;'
  fi
  args+=(-S "$out")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$GEN" -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${args[@]}" \
  --auto-add-overlay --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$TARGET/resources.ap_"
