// Stand-in for Groupie (com.xwray.groupie.GroupieAdapter): a GroupAdapter with the plain holder.
package com.xwray.groupie;

public class GroupieAdapter extends GroupAdapter<GroupieViewHolder> {
}
