/*
 * Declares one call that returns the list of MineToolData entries.
 */
package com.sz90.xl.ui.mine.data;

import java.util.List;

public interface UserRepository {
 List<MineToolData>  getMineTool();
}
