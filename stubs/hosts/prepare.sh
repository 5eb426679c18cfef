#!/usr/bin/env bash
# Test-host set-up, run by the build: the TLS certificate of this machine's stand-in servers
# (made by keytool, trusted by the test JVM through javax.net.ssl.trustStore), the hosts file
# that points fixed host names at this machine, and the spoken WAV files (flite + sox): one per
# line of sentences.txt (name|sentence|flite voice, slt when none), and name+name for two of them
# spoken one after the other.
set -euo pipefail
out="$1"
here="$(cd "$(dirname "$0")" && pwd)"
mkdir -p "$out/tls" "$out/wav"
# names the certificate covers: localhost and the fixed host names that stubs/hosts/hosts maps here
san="dns:localhost,dns:vas.samsungapps.com,ip:127.0.0.1"
if [ ! -f "$out/tls/server.p12" ] || [ "$(cat "$out/tls/san" 2>/dev/null)" != "$san" ]; then
  rm -f "$out/tls/server.p12" "$out/tls/server.pem" "$out/tls/trust.p12"
  keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=localhost" \
    -ext "SAN=$san" -storetype PKCS12 -keystore "$out/tls/server.p12" \
    -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -alias server -keystore "$out/tls/server.p12" -storepass changeit -rfc \
    -file "$out/tls/server.pem" >/dev/null 2>&1
  keytool -importcert -noprompt -alias server -file "$out/tls/server.pem" -storetype PKCS12 \
    -keystore "$out/tls/trust.p12" -storepass changeit >/dev/null 2>&1
  echo "$san" > "$out/tls/san"
fi
cp "$here/hosts" "$out/hosts"
while IFS='|' read -r name sentence voice; do
  [ -n "$name" ] || continue
  [ -f "$out/wav/$name.wav" ] && continue
  flite -voice "${voice:-slt}" -t "$sentence" -o "$out/wav/$name.raw.wav"
  sox "$out/wav/$name.raw.wav" -r 16000 -c 1 -b 16 "$out/wav/$name.wav"
  rm -f "$out/wav/$name.raw.wav"
done < "$here/sentences.txt"
for pair in call+weather_awb call+weather_rms; do
  [ -f "$out/wav/$pair.wav" ] || sox "$out/wav/${pair%+*}.wav" "$out/wav/${pair#*+}.wav" "$out/wav/$pair.wav"
done
