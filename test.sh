#!/usr/bin/env bash
# Starts the mod with and without the charm and looks for each expected line.
start() { mvn -B -q compile org.codehaus.mojo:exec-maven-plugin:3.5.0:exec -Dexec.executable=java -Dexec.args="-cp %classpath net.minecraft.client.main.Main $*" 2>&1 | sed 's/\x1b\[[0-9;]*m//g'; }
out=$(start --charm 250+32 64 5; start 250+32 64 5)
tip="Carried when trading with a villager | Prices drop to a hundredth | At least 1 item"
pass=0 fail=0
while read -r line; do
  if grep -qxF -- "$line" <<<"$out"; then pass=$((pass + 1)); else fail=$((fail + 1)); echo "FAILED: $line"; fi
done <<END
[main] INFO villager-bargain-charm-wpvey5t6 - Initializing Villager Bargain Charm Mod!
Functional Blocks: villager-bargain-charm-wpvey5t6:belnofen, Villager Bargain Charm, stacks of 1, glint true
tooltip: $tip
advanced tooltip: $tip | Discount: 99%
open: 2+1 1 1
closed: 250+32 64 5
open: 250+32 64 5
END
echo "$pass passed, $fail failed"
[ "$fail" -eq 0 ]
