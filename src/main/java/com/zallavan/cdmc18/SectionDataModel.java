package com.zallavan.cdmc18;

/**
 * Type of SlidingActivity's section list; it carries no data of its own yet.
 */
public class SectionDataModel {
}
