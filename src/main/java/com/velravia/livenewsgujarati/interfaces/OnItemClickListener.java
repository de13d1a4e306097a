/*
 * Single-method callback contract that passes a selected YoutubeDataModel item to its implementer.
 */
package com.velravia.livenewsgujarati.interfaces;

import com.velravia.livenewsgujarati.models.YoutubeDataModel;

public interface OnItemClickListener {

    void onItemClick(YoutubeDataModel item);

}
