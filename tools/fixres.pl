#!/usr/bin/perl
# Usage: fixres.pl OUTROOT NAME=RESDIR ...
# Copies each AAR's res/ to OUTROOT/NAME and rewrites the aapt2-only syntax that Debian's
# aapt v1 rejects. Nothing is dropped; every resource keeps its name.
#   1. <macro name="m">?attr/x</macro> (material >= 1.8) : definitions removed, every
#      @macro/m reference replaced by its value.
#   2. <id name="x"/>                        -> <item type="id" name="x"/>
#   3. <dimen name="x">30%</dimen>           -> <item name="x" type="dimen">30%</item>
#   4. <attr format="f" name="android:x"/>   -> <attr name="android:x"/>  (constraintlayout)
#   5. ="@id/x" in layout/menu/... files     -> ="@+id/x"  (aapt v1 has no forward id refs)
use strict; use warnings;
use File::Find; use File::Path qw(make_path); use File::Basename; use File::Copy;
my $out = shift @ARGV;
my @libs = map { [split /=/, $_, 2] } @ARGV;
my %macro;
for my $l (@libs) {
  for my $f (glob("$l->[1]/values*/*.xml")) {
    open my $fh, '<', $f or die "$f: $!"; local $/; my $s = <$fh>; close $fh;
    while ($s =~ m{<macro\s+name="([^"]+)"\s*>\s*([^<]*?)\s*</macro>}g) { $macro{$1} = $2; }
  }
}
for my $l (@libs) {
  my ($name, $src) = @$l;
  find({ no_chdir => 1, wanted => sub {
    return unless -f $_;
    my $rel = substr($_, length($src) + 1);
    my $dir = (split m{/}, $rel)[0];
    my $dst = "$out/$name/$rel";
    make_path(dirname($dst));
    if ($rel !~ /\.xml$/) { copy($_, $dst) or die "copy $_: $!"; return; }
    open my $fh, '<', $_ or die "$_: $!"; local $/; my $s = <$fh>; close $fh;
    my $file = $_;
    $s =~ s{\@macro/([A-Za-z0-9_.]+)}{ exists $macro{$1} ? $macro{$1} : die "unknown macro $1 in $file\n" }ge;
    if ($dir =~ /^values/) {
      $s =~ s{<macro\s+name="[^"]+"\s*>[^<]*</macro>\s*}{}g;
      $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      $s =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
      $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen">$2</item>}g;
      $s =~ s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
      $s =~ s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g;
    } else {
      $s =~ s{="\@id/}{="\@+id/}g;
    }
    open my $oh, '>', $dst or die "$dst: $!"; print $oh $s; close $oh;
  }}, $src);
}
