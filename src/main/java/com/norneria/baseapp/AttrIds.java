/*
 * Holds 75 constant int arrays and nothing else. Every array lists distinct hexadecimal values in
 * strictly ascending order. In arrays that mix the two prefixes used here, every value starting
 * 0x0101 comes before every value starting 0x7f03 simply because it is smaller. Many values recur
 * across groups and two groups are identical, so each field is its own ordered set rather than a
 * slice of one shared table. Position is the only index into an array, so inserting or removing a
 * value shifts every later position in that array and in no other.
 */
package com.norneria.baseapp;

/**
 * Final class with only public static fields and no methods, so nothing can subclass it and every
 * use reads a field directly, as in AttrIds.attrIdGroup05. The final modifier on each field fixes
 * which array it names, not the array's elements.
 */
public final class AttrIds {

	/**
	 * Holds 29 values at indexes 0 to 28. For example, 0x7f0300bc sits at index 12 because twelve
	 * smaller values come before it. The run 0x7f030098 to 0x7f03009d, plus 0x7f03012a,
	 * 0x7f030147, 0x7f03017a and 0x7f0301c2, also appears in attrIdGroup72 at different indexes,
	 * so editing one list leaves the other unchanged.
	 */
	public static final int[] attrIdGroup01 = {
			
            0x7f030034, 0x7f030035, 0x7f030036,
            0x7f030098, 0x7f030099, 0x7f03009a,
            0x7f03009b, 0x7f03009c, 0x7f03009d,
            0x7f0300ab, 0x7f0300b0, 0x7f0300b1,
            0x7f0300bc, 0x7f0300e6, 0x7f0300eb, 
            0x7f0300f0, 0x7f0300f1,
            0x7f0300f3, 0x7f0300fd, 0x7f030107, 
            0x7f03012a, 0x7f030136, 0x7f030147, 
            0x7f03014b, 0x7f03014c, 0x7f03017a, 
            0x7f03017d, 0x7f0301c2, 0x7f0301cc
        }; 
	/**
	 * This single value is also index 0 of attrIdGroup33 and attrIdGroup45. The C-style brackets
	 * after the name declare the same int[] type as the form used for attrIdGroup01.
	 */
	public static final int attrIdGroup02[] = new int[] {0x10100b3};
	
	/**
	 * This single value is also index 0 of attrIdGroup24.
	 */
	public static final int attrIdGroup03[] = new int[] {0x101013f};
	
	/**
	 * Empty array of length 0. A loop over it runs no iterations, and reading any index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int attrIdGroup04[] = new int[] {};
	
    /**
     * Shares 0x7f030034, 0x7f030035, 0x7f0300e6, 0x7f03017d and 0x7f0301cc with attrIdGroup01 but
     * adds 0x7f030085, which group 01 lacks, so it is neither a subset nor a prefix of that group.
     */
    public static final int attrIdGroup05[] = new int[] {
    		
    		0x7f030034, 0x7f030035, 0x7f030085,
            0x7f0300e6, 0x7f03017d, 0x7f0301cc
            
        };
	
    public static final int attrIdGroup06[] = new int[] {

    		0x7f0300c1, 0x7f0300fe
    		
        };
    
    public static final int attrIdGroup07[] = new int[] {

    		0x7f030022, 0x7f030023, 0x7f030024
        };
    
    /**
     * Eight values: one with the 0x0101 prefix at index 0, then seven with the 0x7f03 prefix.
     * Ascending order is what places the smaller prefix first.
     */
    public static final int attrIdGroup08[] = new int[] {

            0x10100f2, 0x7f030055, 0x7f030056,
            0x7f030121, 0x7f030122, 0x7f030133,
            0x7f030162, 0x7f030163
            
        };

    /**
     * Same six values, in the same order, as attrIdGroup64. Each initializer creates its own array
     * object, so a write to one array is not seen through the other.
     */
    public static final int attrIdGroup09[] = new int[] {

            0x101011c, 0x1010194, 0x1010195,
            0x1010196, 0x101030c, 0x101030d
            
        };
    
    /**
     * Its last value, 0x1010199 at index 1, is also the first value of attrIdGroup11 and the only
     * value of attrIdGroup65.
     */
    public static final int attrIdGroup10[] = new int[] {

            0x10100d0, 0x1010199
    		
        };
    
    public static final int attrIdGroup11[] = new int[] {

            0x1010199, 0x1010449, 0x101044a,
            0x101044b

        };
    
    public static final int attrIdGroup12[] = new int[] {
            
            0x10100d4, 0x101048f, 0x1010540,
            0x7f0300bc, 0x7f0300c2, 0x7f03011c

    };
    
    public static final int attrIdGroup13[] = new int[] {
            
            0x7f030170, 0x7f030171, 0x7f030172,
            0x7f030173

    };
    
    public static final int attrIdGroup14[] = new int[] {
            
            0x7f03011a, 0x7f03011b

    };
    
    public static final int attrIdGroup15[] = new int[] {
            
            0x1010119, 0x7f03016d, 0x7f0301c0,
            0x7f0301c1

    };
    
    public static final int attrIdGroup16[] = new int[] {
            
            0x1010142, 0x7f0301bd, 0x7f0301be,
            0x7f0301bf

    };
    
    public static final int attrIdGroup17[] = new int[] {
            
            0x1010034, 0x101016d, 0x101016e,
            0x101016f, 0x1010170, 0x1010392,
            0x1010393

    };
    
    /**
     * Groups 17, 18, 25 and 71 all open with 0x1010034 at index 0. Here it is followed by ten
     * values with the 0x7f03 prefix, for 11 in all.
     */
    public static final int attrIdGroup18[] = new int[] {
            
            0x1010034, 0x7f03002f, 0x7f030030,
            0x7f030031, 0x7f030032, 0x7f030033,
            0x7f0300d5, 0x7f0300d8, 0x7f03010f,
            0x7f03011d, 0x7f03019d
    };
    
    /**
     * Largest array, with 121 values: two with the 0x0101 prefix, then 119 with the 0x7f03 prefix.
     * 0x7f030000 to 0x7f03000c fill indexes 2 to 14, and then the list jumps to 0x7f03000e at
     * index 15. The skipped 0x7f03000d appears in attrIdGroup51 instead.
     */
    public static final int attrIdGroup19[] = new int[] {
            
            0x1010057, 0x10100ae, 0x7f030000,
            0x7f030001, 0x7f030002, 0x7f030003,
            0x7f030004, 0x7f030005, 0x7f030006,
            0x7f030007, 0x7f030008, 0x7f030009,
            0x7f03000a, 0x7f03000b, 0x7f03000c,
            0x7f03000e, 0x7f03000f, 0x7f030010,
            0x7f030011, 0x7f030012, 0x7f030013, 
            0x7f030014, 0x7f030015, 0x7f030016,
            0x7f030017, 0x7f030018, 0x7f030019,
            0x7f03001a, 0x7f03001b, 0x7f03001c,
            0x7f03001d, 0x7f03001e, 0x7f030021,
            0x7f030025, 0x7f030026, 0x7f030027, 
            0x7f030028, 0x7f03002e, 0x7f030041,
            0x7f03004f, 0x7f030050, 0x7f030051,
            0x7f030052, 0x7f030053, 0x7f030057,
            0x7f030058, 0x7f030062, 0x7f030067,
            0x7f03008b, 0x7f03008c, 0x7f03008d,
            0x7f03008e, 0x7f03008f, 0x7f030090,
            0x7f030091, 0x7f030092, 0x7f030093,
            0x7f030095, 0x7f0300a4, 0x7f0300ad,
            0x7f0300ae, 0x7f0300af, 0x7f0300b2,
            0x7f0300b4, 0x7f0300b7, 0x7f0300b8,
            0x7f0300b9, 0x7f0300ba, 0x7f0300bb,
            0x7f0300f0, 0x7f0300fc, 0x7f03011f,
            0x7f030120, 0x7f030123, 0x7f030124,
            0x7f030125, 0x7f030126, 0x7f030127,
            0x7f030128, 0x7f030129, 0x7f03013e,
            0x7f03013f, 0x7f030140, 0x7f030146,
            0x7f030148, 0x7f03014f, 0x7f030150,
            0x7f030151, 0x7f030152, 0x7f03015a,
            0x7f03015b, 0x7f03015c, 0x7f03015d,
            0x7f03016a, 0x7f03016b, 0x7f030181,
            0x7f0301a8, 0x7f0301a9, 0x7f0301aa,
            0x7f0301ab, 0x7f0301ad, 0x7f0301ae,
            0x7f0301af, 0x7f0301b0, 0x7f0301b3,
            0x7f0301b4, 0x7f0301ce, 0x7f0301cf,
            0x7f0301d0, 0x7f0301d1, 0x7f0301d8,
            0x7f0301da, 0x7f0301db, 0x7f0301dc,
            0x7f0301dd, 0x7f0301de, 0x7f0301df,
            0x7f0301e0, 0x7f0301e1, 0x7f0301e2,
            0x7f0301e3
        };
    
    /**
     * 0x7f030037 at index 0 also appears in attrIdGroup36 at index 0, attrIdGroup47 at index 4 and
     * attrIdGroup74 at index 1.
     */
    public static final int attrIdGroup20[] = new int[] {
    		
    		0x7f030037, 0x7f0300ca, 0x7f0300cb, 
    		0x7f0300cc, 0x7f0300cd, 0x7f0300ec
    };
    
    /**
     * Ten values. Its first value, 0x7f0300bc, also appears in groups 01, 12, 36, 53 and 62, each
     * time at a different position.
     */
    public static final int attrIdGroup21[] = new int[] {
    		
    		0x7f0300bc, 0x7f030101, 0x7f030103,
    		0x7f030105, 0x7f030106, 0x7f03010a,
    		0x7f03010b, 0x7f03010c, 0x7f03010e,
    		0x7f030132
    };
    
    public static final int attrIdGroup22[] = new int[] {
    		
    		0x7f03003b, 0x7f03003c, 0x7f03003e,
    		0x7f03003f
    };
    
    public static final int attrIdGroup23[] = new int[] {
    		
    		0x7f030029
    };
    
     
    public static final int attrIdGroup24[] = new int[] {
    		
    		0x101013f, 0x1010140, 0x7f03005b,
    		0x7f03005c, 0x7f03005d, 0x7f03005e,
    		0x7f03005f, 0x7f030060, 0x7f03009e,
    		0x7f03009f, 0x7f0300a0, 0x7f0300a1,
    		0x7f0300a2
    };
    
    /**
     * Holds 34 values: five with the 0x0101 prefix, then 29 with the 0x7f03 prefix. Between
     * 0x7f030064 and 0x7f030071 it skips 0x7f030067, which is in attrIdGroup19, and 0x7f03006b,
     * which is in attrIdGroup49. It also omits 0x7f030072 to 0x7f030074, which sit in
     * attrIdGroup26.
     */
    public static final int attrIdGroup25[] = new int[] {
    		
    		0x1010034, 0x10100ab, 0x101011f,
    		0x101014f, 0x10101e5, 0x7f030064,
    		0x7f030065, 0x7f030066, 0x7f030068,
    		0x7f030069, 0x7f03006a, 0x7f03006c,
    		0x7f03006d, 0x7f03006e, 0x7f03006f,
    		0x7f030070, 0x7f030071, 0x7f030076,
    		0x7f030077, 0x7f030078, 0x7f03007e,
    		0x7f03007f, 0x7f030080, 0x7f030081,
    		0x7f030082, 0x7f030083, 0x7f030084,
    		0x7f0300ea, 0x7f0300f4, 0x7f0300f8,
    		0x7f030154, 0x7f030160, 0x7f0301b5,
    		0x7f0301b7
    };
    
    public static final int attrIdGroup26[] = new int[] {
    		
    		0x7f030063, 0x7f030072, 0x7f030073,
    		0x7f030074, 0x7f030164, 0x7f030165
    };
    
    public static final int attrIdGroup27[] = new int[] {
    		
    		0x7f03007a, 0x7f03007b, 0x7f03007c,
    		0x7f03007d
    };
    
    public static final int attrIdGroup28[] = new int[] {
    		
    		0x7f030088, 0x7f030089, 0x7f0300a3,
    		0x7f0300c3, 0x7f0300c4, 0x7f0300c5,
    		0x7f0300c6, 0x7f0300c7, 0x7f0300c8,
    		0x7f0300c9, 0x7f030155, 0x7f030157,
    		0x7f030175, 0x7f0301c2, 0x7f0301c3,
    		0x7f0301cd
    };
    
    public static final int attrIdGroup29[] = new int[] {
    	
    	0x7f030115, 0x7f030116
    };
    
     
    public static final int attrIdGroup30[] = new int[] {
    	
		0x10101a5, 0x101031f, 0x7f03002a
		
	};
     
    public static final int attrIdGroup31[] = new int[] {
    	
		0x1010107, 0x7f030059, 0x7f03005a
		
	};
     
    public static final int attrIdGroup32[] = new int[] {
    	
    	0x7f03010d, 0x7f030174
		
	};
     
    public static final int attrIdGroup33[] = new int[] {
    	
		0x10100b3, 0x7f030112, 0x7f030113,
		0x7f030114, 0x7f030117, 0x7f030118,
		0x7f030119
		
	}; 
    
    public static final int attrIdGroup34[] = new int[] {
    	
    	0x7f030044, 0x7f030045
		
	};
    
    public static final int attrIdGroup35[] = new int[] {
    	
		0x7f03002c, 0x7f03002d, 0x7f030039,
		0x7f03008a, 0x7f0300b5, 0x7f0300e3,
		0x7f030169, 0x7f0301b9
		
	}; 
    
    public static final int attrIdGroup36[] = new int[] {
    	
    	0x7f030037, 0x7f030038, 0x7f030040,
            	0x7f0300bc, 0x7f0300ce, 0x7f0300cf, 
        	0x7f0300ea, 0x7f0300f2, 0x7f030130,
            	0x7f03014a, 0x7f030154, 0x7f030160,
            	0x7f0301d7
		
	}; 
 
    
    public static final int attrIdGroup37[] = new int[] {
    
    	0x7f03003a
		
	};
    
    public static final int attrIdGroup38[] = new int[] {
    
    	0x7f030108, 0x7f03011e
 
	};
    
    public static final int attrIdGroup39[] = new int[] {
        
        0x7f0300d9, 0x7f0300da, 0x7f0300db,
        0x7f0300dc, 0x7f0300dd, 0x7f0300de
    };
    
    public static final int attrIdGroup40[] = new int[] {
            
            0x1010532, 0x1010533, 0x101053f,
            0x101056f, 0x1010570, 0x7f0300d7,
            0x7f0300df, 0x7f0300e0, 0x7f0300e1, 
            0x7f0301d6
        };
    
    public static final int attrIdGroup41[] = new int[] {
        
        0x1010109, 0x1010200, 0x7f0300e2
        
        };
        
    public static final int attrIdGroup42[] = new int[] {
                
                0x101019d, 0x101019e,0x10101a1,
                0x10101a2, 0x10101a3, 0x10101a4,
                0x1010201, 0x101020b, 0x1010510, 
                0x1010511, 0x1010512, 0x1010513
            };
    
    public static final int attrIdGroup43[] = new int[] {
        
        0x10101a5, 0x1010514
        
        };
        
    public static final int attrIdGroup44[] = new int[] {
                
                0x10100af, 0x10100c4, 0x1010126,
                0x1010127, 0x1010128, 0x7f0300b1,
                0x7f0300b3, 0x7f030131, 0x7f03015f
            };
    
    public static final int attrIdGroup45[] = new int[] {
                
                0x10100b3, 0x10100f4, 0x10100f5,
                0x1010181
            };
    
    public static final int attrIdGroup46[] = new int[] {
                
                0x10102ac, 0x10102ad
            };
    
    /**
     * Sixteen values. The last two, 0x7f030176 and 0x7f030177 at indexes 14 and 15, make up all of
     * attrIdGroup48.
     */
    public static final int attrIdGroup47[] = new int[] {
                
                0x10101b7, 0x10101b8, 0x10101b9,
                0x10101ba, 0x7f030037, 0x7f030038,
                0x7f0300a6, 0x7f0300f3, 0x7f0300f5,
                0x7f0300f6, 0x7f0300f7, 0x7f0300f9,
                0x7f0300fa, 0x7f030154, 0x7f030176,
                0x7f030177
            };
    
    public static final int attrIdGroup48[] = new int[] {
                
                0x7f030176, 0x7f030177
            };
    
    /**
     * Thirty-two values. It opens with the two values of attrIdGroup34, and it contains
     * 0x7f030199, the one value that attrIdGroup68 skips inside its run.
     */
    public static final int attrIdGroup49[] = new int[] {
                
                0x7f030044, 0x7f030045, 0x7f03006b,
                0x7f030075, 0x7f030079, 0x7f03008b,
                0x7f03008c, 0x7f030092, 0x7f030093,
                0x7f030094, 0x7f0300bb, 0x7f0300d6,
                0x7f03012c, 0x7f03012d, 0x7f030137,
                0x7f030156, 0x7f030166, 0x7f030199,
                0x7f03019e, 0x7f03019f, 0x7f0301a0,
                0x7f0301a1, 0x7f0301a2, 0x7f0301a3,
                0x7f0301a4, 0x7f0301a5, 0x7f0301a6,
                0x7f0301a7, 0x7f0301ac, 0x7f0301b1,
                0x7f0301b2, 0x7f0301b6
            };
    
    /**
     * Five of its six values also appear in attrIdGroup51, but 0x10101e0 does not, so replacing
     * one group with the other would change the set and not just its order.
     */
    public static final int attrIdGroup50[] = new int[] {
                
                0x101000e, 0x10100d0, 0x1010194,
                0x10101de, 0x10101df, 0x10101e0
            };
    
    /**
     * Twenty-three values: thirteen with the 0x0101 prefix at indexes 0 to 12, then ten with the
     * 0x7f03 prefix starting at index 13 with 0x7f03000d.
     */
    public static final int attrIdGroup51[] = new int[] {
                
                0x1010002, 0x101000e, 0x10100d0,
                0x1010106, 0x1010194, 0x10101de,
                0x10101df, 0x10101e1, 0x10101e2,
                0x10101e3, 0x10101e4, 0x10101e5,
                0x101026f, 0x7f03000d, 0x7f03001f,
                0x7f030020, 0x7f03002b, 0x7f030097,
                0x7f0300f9, 0x7f0300fa, 0x7f030138,
                0x7f03015e, 0x7f0301d2
            };
    
    public static final int attrIdGroup52[] = new int[] {
                
                0x10100ae, 0x101012c, 0x101012d,
                0x101012e, 0x101012f, 0x1010130,
                0x1010131, 0x7f030149, 0x7f030178
            };
    
    public static final int attrIdGroup53[] = new int[] {
                
                0x10100d4, 0x10100dd, 0x101011f,
                0x7f0300bc, 0x7f0300e5, 0x7f030101,
                0x7f030102, 0x7f030104, 0x7f030106,
                0x7f030109, 0x7f03010c, 0x7f030132
            };
    
    public static final int attrIdGroup54[] = new int[] {
                
                0x1010176, 0x10102c9, 0x7f030139
            };
    
    public static final int attrIdGroup55[] = new int[] {
                
                0x7f03016f
            };
    
    public static final int attrIdGroup56[] = new int[] {
                
                0x7f03013a, 0x7f03013d
            };
    public static final int attrIdGroup57[] = new int[] {
                
                0x10100c4, 0x10100f1, 0x7f0300d0,
                0x7f0300d1, 0x7f0300d2, 0x7f0300d3,
                0x7f0300d4, 0x7f030111, 0x7f030153,
                0x7f030168, 0x7f03016e
            };
    
    public static final int attrIdGroup58[] = new int[] {
                
                0x7f0300ff
            };
    
    public static final int attrIdGroup59[] = new int[] {
                
                0x7f03003d
            };
    
    public static final int attrIdGroup60[] = new int[] {
                
                0x10100da, 0x101011f, 0x1010220,
                0x1010264, 0x7f03007e, 0x7f030096,
                0x7f0300ac, 0x7f0300e4, 0x7f0300fb,
                0x7f030110, 0x7f03014d, 0x7f03014e,
                0x7f030158, 0x7f030159, 0x7f030179,
                0x7f03017e, 0x7f0301d9
            };
    
    public static final int attrIdGroup61[] = new int[] {
                
                0x7f030166, 0x7f030167
            };
    
    public static final int attrIdGroup62[] = new int[] {
                
                0x101011f, 0x7f0300bc, 0x7f03012e
            };
    
    public static final int attrIdGroup63[] = new int[] {
                
                0x10100b2, 0x1010176, 0x101017b,
                0x1010262, 0x7f030147
            };
    
    /**
     * Value-for-value copy of attrIdGroup09.
     */
    public static final int attrIdGroup64[] = new int[] {
                
                0x101011c, 0x1010194, 0x1010195,
                0x1010196, 0x101030c, 0x101030d
            };
    
        
    /**
     * Single value, also present in attrIdGroup10 and attrIdGroup11.
     */
    public static final int attrIdGroup65[] = new int[] {
                
                0x1010199
            };
    
    public static final int attrIdGroup66[] = new int[] {
                
                0x1010124, 0x1010125, 0x1010142,
                0x7f030161, 0x7f03016c, 0x7f03017f,
                0x7f030180, 0x7f030182, 0x7f0301ba,
                0x7f0301bb, 0x7f0301bc, 0x7f0301d3,
                0x7f0301d4, 0x7f0301d5
            };
    
    public static final int attrIdGroup67[] = new int[] {
                
                0x1010002, 0x10100f2, 0x101014f
            };
    
    /**
     * Twenty-five values covering 0x7f030183 to 0x7f03019c, minus 0x7f030199. Up to index 21 each
     * value equals 0x7f030183 plus its index. From index 22 on it is one more, so index 22 holds
     * 0x7f03019a.
     */
    public static final int attrIdGroup68[] = new int[] {
                
                0x7f030183, 0x7f030184, 0x7f030185,
                0x7f030186, 0x7f030187, 0x7f030188,
                0x7f030189, 0x7f03018a, 0x7f03018b,
                0x7f03018c, 0x7f03018d, 0x7f03018e,
                0x7f03018f, 0x7f030190, 0x7f030191,
                0x7f030192, 0x7f030193, 0x7f030194,
                0x7f030195, 0x7f030196, 0x7f030197,
                0x7f030198, 0x7f03019a, 0x7f03019b,
                0x7f03019c
            };
    
    public static final int attrIdGroup69[] = new int[] {
                
                0x1010095, 0x1010096, 0x1010097,
                0x1010098, 0x101009a, 0x101009b,
                0x1010161, 0x1010162, 0x1010163,
                0x1010164, 0x10103ac, 0x7f0300d8,
                0x7f03019d
            };
    
    public static final int attrIdGroup70[] = new int[] {
                
                0x101009a, 0x1010150, 0x7f030046,
                0x7f030047, 0x7f030048, 0x7f030049,
                0x7f03004a, 0x7f03004b, 0x7f03004c,
                0x7f03004d, 0x7f03004e, 0x7f0300a7,
                0x7f0300a8, 0x7f0300a9, 0x7f0300aa,
                0x7f0300bf, 0x7f0300c0, 0x7f0300e7,
                0x7f0300e8, 0x7f0300e9, 0x7f0300ed,
                0x7f0300ee, 0x7f0300ef, 0x7f030141,
                0x7f030142, 0x7f030143, 0x7f030144,
                0x7f030145
            };
    
    public static final int attrIdGroup71[] = new int[] {
                
                0x1010034, 0x7f0300bd, 0x7f0300be
            };
    
    /**
     * Twenty-nine values. Groups 01 and 72 share ten of them, so the same value often sits at
     * different positions, for example 0x7f030098 at index 3 in group 01 and index 5 here.
     */
    public static final int attrIdGroup72[] = new int[] {
                
                0x10100af, 0x1010140, 0x7f030054,
                0x7f030086, 0x7f030087, 0x7f030098,
                0x7f030099, 0x7f03009a, 0x7f03009b,
                0x7f03009c, 0x7f03009d, 0x7f03012a,
                0x7f03012b, 0x7f03012f, 0x7f030134,
                0x7f030135, 0x7f030147, 0x7f03017a,
                0x7f03017b, 0x7f03017c, 0x7f0301c2,
                0x7f0301c4, 0x7f0301c5, 0x7f0301c6,
                0x7f0301c7, 0x7f0301c8, 0x7f0301c9,
                0x7f0301ca, 0x7f0301cb
            };
    
    public static final int attrIdGroup73[] = new int[] {
                
                0x1010000, 0x10100da, 0x7f03013b,
                0x7f03013c, 0x7f0301b8
            };
    
    public static final int attrIdGroup74[] = new int[] {
                
                0x10100d4, 0x7f030037, 0x7f030038
            };
    
    /**
     * 0x10100d0 here also appears in groups 10, 50 and 51, and 0x10100f2 appears in groups 08 and
     * 67.
     */
    public static final int attrIdGroup75[] = new int[] {
                
                0x10100d0, 0x10100f2, 0x10100f3
            };
    
    
}
