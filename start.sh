#!/usr/bin/env bash
# The start: the API stand-in and the MQTT broker on this machine, then the app under Robolectric
# (the Launcher example), with every address setting pointed at them. Screenshot: target/screen.png.
set -euo pipefail
cd "$(dirname "$0")"
API_PORT=${API_PORT:-18076}
MQTT_PORT=${MQTT_PORT:-18052}
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test.cp
java -cp target/classes apiserver.ApiServer "$API_PORT" &
API=$!
java -cp "target/test-classes:target/classes:$(cat target/test.cp)" com.quavetro.mqtt.Broker "$MQTT_PORT" &
BROKER=$!
trap 'kill $API $BROKER 2>/dev/null' EXIT
sleep 3
URL=http://127.0.0.1:$API_PORT/
mvn -q -B surefire:test -Dtest=Launcher -Dznyw.api.url=$URL -Dznyw.site.url=$URL -Dznyw.privacy.url=$URL \
  -Dznyw.mqtt.url=ws://127.0.0.1:$MQTT_PORT/mqtt
