/*
 * Saves and loads a WallpaperSourceData as a resource element: the root's attributes carry the
 * wallpaper's item data, including thumbnail url, local path and length, and each item child
 * carries one WallpaperResourceData whose image url, local path and length sit beside its
 * placement and app fields. Writing emits items in list order and parsing appends them in document
 * order.
 */
package com.fenrovel.xml.document.parser.user;

import com.fenrovel.common.data.simple.local.WallpaperItemData;
import com.fenrovel.common.data.simple.local.WallpaperResourceData;
import com.fenrovel.common.data.simple.local.WallpaperSourceData;
import com.fenrovel.xml.document.parser.UserDocumentParser;
import com.fenrovel.xml.packet.ParallelPacket;
import com.fenrovel.xml.packet.exception.IQBufferException;
import com.fenrovel.xml.vtd.VTDNavParser;
import com.fenrovel.xml.vtd.exception.VTDNavParserException;

import java.util.List;

public class WallpaperResourceParser extends UserDocumentParser<WallpaperSourceData> {

    @Override
    protected String doFormat(WallpaperSourceData t) throws IQBufferException {
	ParallelPacket packet = new ParallelPacket();
	packet.appendTag("resource");
	WallpaperItemData itemData = t.getItemData();
	// With no item data the root gets no item attributes, only an optional tag and the item
	// children.
	if (itemData != null) {
	    packet.appendAttribute("id", itemData.getId());
	    packet.appendAttribute("type", itemData.getType());
	    packet.appendAttribute("name", itemData.getName());
	    packet.appendAttribute("download", itemData.getDownload());
	    packet.appendAttribute("custom", itemData.getCustom());
	    packet.appendAttribute("slide", itemData.getSlide());
	    packet.appendAttribute("time", itemData.getTime());
	    packet.appendAttribute("silver", itemData.getSilver());
	    packet.appendAttribute("gold", itemData.getGold());
	    packet.appendAttribute("index", itemData.getIndex());
	    packet.appendAttribute("url", itemData.getThumbnail().getUrl());
	    packet.appendAttribute("localpath", itemData.getThumbnail().getPath());
	    packet.appendAttribute("description", itemData.getDescription());
	    packet.appendAttribute("vip_type", itemData.getVip_type());
	    packet.appendAttribute("update_wallpaper_id", itemData.getUpdate_wallpaper_id());
	    packet.appendAttribute("liked", itemData.getLiked());
	    packet.appendAttribute("length", itemData.getThumbnail().getLength());
	    // buy is always written as 1, whatever the data holds; doParse does not read it back.
	    packet.appendAttribute("buy", "1");
	}
	// The search text is written as the tag attribute only when set; doParse does not read tag, so
	// it is not restored on load.
	if (t.getSearch() != null) {
	    packet.appendAttribute("tag", t.getSearch());
	}
	List<WallpaperResourceData> itemList = t.getResourceList();
	// getResourceList must not return null here, since size() is called on it directly.
	log.debug("resource format itemList size={}", itemList.size());
	for (WallpaperResourceData item : itemList) {
	    packet.appendTag("item");
	    packet.appendAttribute("length", item.getImage().getLength());
	    packet.appendAttribute("interact", item.getInteract());
	    packet.appendAttribute("localpath", item.getImage().getPath());
	    packet.appendAttribute("type", item.getType());
	    packet.appendAttribute("posx", item.getPosx());
	    packet.appendAttribute("posy", item.getPosy());
	    packet.appendAttribute("id", item.getId());
	    packet.appendAttribute("layer", item.getLayer());
	    packet.appendAttribute("url", item.getImage().getUrl());
	    packet.appendAttribute("screen", item.getScreen());
	    packet.appendAttribute("covered", item.getCovered());
	    packet.appendAttribute("iscale", item.getIscale());
	    packet.appendAttribute("key", item.getKey());
	    packet.appendAttribute("edit", item.getEdit());
	    packet.appendAttribute("app_url", item.getApp_url());
	    packet.appendAttribute("app_package", item.getApp_package());
	    packet.appendAttribute("resid", item.getResid());
	    packet.appendAttribute("limit", item.getLimit());
	    packet.appendAttribute("param_type", item.getParam_type());
	    packet.appendAttribute("param_value", item.getParam_value());
	    // Closing each item keeps the items as siblings under resource.
	    packet.closeCurrentTag();
	}
	// The toXml argument is built even when debug logging is off, because Java evaluates arguments
	// before the call.
	log.debug("resource format toXml={}", packet.toXml());
	return packet.toXml();
    }

    @Override
    protected WallpaperSourceData doParse(byte[] contents) throws VTDNavParserException {
	// Null contents give null, unlike MyPaperParser's empty result.
	if (contents == null) {
	    return null;
	}
	WallpaperSourceData wallpaperSourceData = new WallpaperSourceData();
	VTDNavParser parser = formatParser(contents);
	// Root attributes are copied only when the root is named resource; otherwise the item data
	// keeps whatever a new WallpaperSourceData holds. A fresh object must already have non-null
	// item data and thumbnail, as both are used without a check.
	if ("resource".equals(parser.getCurrentTagName())) {
	    WallpaperItemData itemData = wallpaperSourceData.getItemData();
	    itemData.setId(parser.getAttribute("id"));
	    itemData.setType(parser.getAttribute("type"));
	    itemData.setName(parser.getAttribute("name"));
	    itemData.setDownload(parser.getAttribute("download"));
	    itemData.setCustom(parser.getAttribute("custom"));
	    itemData.setSlide(parser.getAttribute("slide"));
	    itemData.setTime(parser.getAttribute("time"));
	    itemData.setSlide(parser.getAttribute("slide"));
	    itemData.setSilver(parser.getAttribute("silver"));
	    itemData.setGold(parser.getAttribute("gold"));
	    itemData.setIndex(parser.getAttribute("index"));
	    itemData.getThumbnail().setUrl(parser.getAttribute("url"));
	    itemData.getThumbnail().setPath(parser.getAttribute("localpath"));
	    itemData.setDescription(parser.getAttribute("description"));
	    itemData.setVip_type(parser.getAttribute("vip_type"));
	    itemData.setUpdate_wallpaper_id(parser.getAttribute("update_wallpaper_id"));
	    itemData.setLiked(parser.getAttribute("liked"));
	    // The root's length attribute is the thumbnail's length, matching what doFormat writes.
	    itemData.getThumbnail().setLength(parser.getAttribute("length"));
	}

	// Items are read whether or not the root matched resource. Example: <resource id="5"><item
	// id="a"/><item id="b"/></resource> yields item data id 5 and a list of two, a then b.
	if (parser.toFirstChild("item")) {
	    do {
		WallpaperResourceData resourceData = new WallpaperResourceData();
		// length, localpath and url go to the item's image object; the other attributes map to
		// same-named fields.
		resourceData.getImage().setLength(parser.getAttribute("length"));
		resourceData.setInteract(parser.getAttribute("interact"));
		resourceData.getImage().setPath(parser.getAttribute("localpath"));
		resourceData.setType(parser.getAttribute("type"));
		resourceData.setPosx(parser.getAttribute("posx"));
		resourceData.setPosy(parser.getAttribute("posy"));
		resourceData.setId(parser.getAttribute("id"));
		resourceData.setLayer(parser.getAttribute("layer"));
		resourceData.getImage().setUrl(parser.getAttribute("url"));
		resourceData.setScreen(parser.getAttribute("screen"));
		resourceData.setCovered(parser.getAttribute("covered"));
		resourceData.setIscale(parser.getAttribute("iscale"));
		resourceData.setKey(parser.getAttribute("key"));
		resourceData.setEdit(parser.getAttribute("edit"));
		resourceData.setApp_package(parser.getAttribute("app_package"));
		resourceData.setApp_url(parser.getAttribute("app_url"));
		resourceData.setResid(parser.getAttribute("resid"));
		resourceData.setLimit(parser.getAttribute("limit"));
		resourceData.setParam_type(parser.getAttribute("param_type"));
		resourceData.setParam_value(parser.getAttribute("param_value"));
		wallpaperSourceData.getResourceList().add(resourceData);
	    } while (parser.toNext("item"));
	}
	return wallpaperSourceData;
    }
}
