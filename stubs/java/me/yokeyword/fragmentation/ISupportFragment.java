// Stand-in for Fragmentation 1.x (me.yokeyword:fragmentation): marks a fragment that the support activity loads and finds.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
