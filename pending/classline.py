# Fix a doubled AppFragmentComponent class line after graphmerge: active = union, parked = rest.
import re
p='src/main/java/melbenex/app/recoveryfilez/AppFragmentComponent.java'
s=open(p).read().split('\n')
idx=[i for i,l in enumerate(s) if l.startswith('public abstract class AppFragmentComponent')]
if len(idx)==2:
    def parse(l):
        m=re.match(r'(public abstract class AppFragmentComponent implements )(.*?)\s*(/\*aside: (.*)\*/)?\s*\{\s*$',l)
        act=[x.strip() for x in m.group(2).split(',') if x.strip()]
        park=[x.strip() for x in (m.group(4) or '').split(',') if x.strip()]
        return m.group(1),act,park
    h,a1,p1=parse(s[idx[0]]); _,a2,p2=parse(s[idx[1]])
    act=a1+[x for x in a2 if x not in a1]
    park=[x for x in p1+[y for y in p2 if y not in p1] if x not in act]
    s[idx[0]]=h+', '.join(act)+(' /*aside: , '+', '.join(park)+'*/' if park else '')+' {'
    del s[idx[1]]
    open(p,'w').write('\n'.join(s))
    print('fixed')
