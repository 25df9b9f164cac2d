package zenvitec.backgroundchnager.FreeHandCrop;

/**
 * Declares an empty class with no fields or methods.
 */
class CropPlaceholder {
}
