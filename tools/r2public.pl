#!/usr/bin/perl
# Writes res/values/public.xml from hand-written R classes with fixed ids.
# Usage: perl tools/r2public.pl R.java [more R.java ...] [--names NAMES] > src/main/res/values/public.xml
#   NAMES (optional): real resource names of the merged table, one "type/name" per line, e.g. from
#     aapt dump resources target/android/resources.ap_ | sed -n 's/.*spec resource 0x[0-9a-f]* [^:]*:\([^:]*\):.*/\1/p'
#   With it, R field names are mapped back to real names (style Theme_App -> Theme.App) and pins
#   whose resource does not exist in the chosen library versions are left out (aapt v1 would stop
#   with "Public symbol ... declared here is not defined"); they are reported on stderr.
use strict; use warnings;
my (@files, $names);
while (@ARGV) { my $a = shift; if ($a eq '--names') { $names = shift } else { push @files, $a } }
my %real;   # "type/java_name" -> real name
if ($names) {
  open my $fh, '<', $names or die "$names: $!";
  while (<$fh>) { chomp; next unless m{^([a-z]+)/(.+)$}; (my $j = $2) =~ tr/.:-/___/; $real{"$1/$j"} = $2; }
}
my (%seen, @out, $skipped);
for my $f (@files) {
  open my $fh, '<', $f or die "$f: $!";
  my $type;
  while (<$fh>) {
    $type = $1 if /\bclass\s+(\w+)\s*\{/;
    next if !$type || $type eq 'R' || $type eq 'styleable';
    while (/\bint\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/g) {
      my ($n, $v) = ($1, $2); $v = $v =~ /^0x/i ? hex($v) : $v;
      next unless ($v >> 24) == 0x7f;
      my $name = $n;
      if ($names) {
        unless (exists $real{"$type/$n"}) { print STDERR "r2public: skip $type/$n (not in table)\n"; $skipped++; next }
        $name = $real{"$type/$n"};
      }
      next if $seen{"$type/$name"}++;
      push @out, sprintf('  <public type="%s" name="%s" id="0x%08x"/>', $type, $name, $v);
    }
  }
}
print qq{<?xml version="1.0" encoding="utf-8"?>\n<resources>\n}, join("\n", @out), "\n</resources>\n";
print STDERR "r2public: ".scalar(@out)." pins".($skipped ? ", $skipped skipped" : "")."\n";
