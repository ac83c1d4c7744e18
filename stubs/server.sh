#!/usr/bin/env bash
# Starts the stand-in for a Minecraft 1.12.2 server (stubs/) with vEssentials, and the stand-in for the analytics panel beside it.
# The server root is ./server (plugins/vEssentials is made there); the console reads its lines from standard input.
set -e
cd "$(dirname "$0")/.."
mvn -q -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=compile
cp="$PWD/target/classes:$(cat target/classpath.txt)"
mkdir -p server && cd server
java -cp "$cp" analytics.AnalyticsPanel 8765 &
trap 'kill $!' EXIT
sleep 1
java -Dpluginanalytics.host=http://127.0.0.1:8765 -Dpluginanalytics.checkip=http://127.0.0.1:8765/checkip -cp "$cp" org.bukkit.craftbukkit.Main
