#!/bin/bash
# Android build steps that Maven has no plugin for: puts the classes of every unpacked AAR on the class
# path, runs Debian's aapt over the app's and the AARs' resources and assets to make R and the resource
# APK that Robolectric loads, and makes the TLS key pair of the backend replacement (stubs/).
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/backend
for f in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$f" .aar)
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$f" -d "$d"; }
done
RES=() PKGS=() ASSETS=()
for man in $(find $T/aars -name AndroidManifest.xml | sort); do
  d=$(dirname "$man")
  out=$T/classes
  case "$d" in */androidx.test.*) out=$T/test-classes ;; esac
  stamp="$d/.unzipped"
  if [ ! -f "$stamp" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d $out
    done
    touch "$stamp"
  fi
  case "$d" in */androidx.*) continue ;; esac
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then ASSETS+=(-A "$d/assets"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$man" | head -1)")
  fi
done
PKGS+=(com.belmevan.android.themelibrary)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages "$EXTRA"
if [ ! -f $T/backend/truststore.jks ]; then
  keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost \
    -ext "SAN=$(sed -n 's/^127\.0\.0\.1[[:space:]]\+//p' stubs/hosts | tr ' ' '\n' | grep . | sed 's/^/dns:/' | paste -sd, -),ip:127.0.0.1" \
    -keystore $T/backend/keystore.jks -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -alias backend -keystore $T/backend/keystore.jks -storepass changeit -file $T/backend/backend.cer >/dev/null 2>&1
  keytool -importcert -noprompt -alias backend -file $T/backend/backend.cer -keystore $T/backend/truststore.jks -storepass changeit >/dev/null 2>&1
fi
